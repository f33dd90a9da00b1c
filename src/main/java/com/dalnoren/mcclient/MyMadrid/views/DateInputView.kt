/*
 * Shows a labelled date field that opens the platform date picker when tapped and stores the
 * chosen day. The label, error and date properties write each new value straight into the inflated
 * text views. Each tap builds a new dialog seeded with the stored date, and a pick updates the
 * field and then notifies the listener.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import java.util.Calendar
import java.util.Date

class DateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), WithLabel, WithError {

    companion object {
        private const val DATE_PATTERN = "dd / MM / yyyy"
    }

    private val tvLabel: TextView by this.findView(R.id.tvDateInputViewLabel)
    private val tvText: TextView by this.findView(R.id.tvDateInputView)
    private val tvExtraInformation: TextView by this.findView(R.id.tvExtraInformation)

    override var label: String? by simpleObservable(null) {
        tvLabel.text = it
    }

    override var error: String? by simpleObservable(null) {
        tvExtraInformation.text = it
        // A null error hides the message row instead of leaving an empty line.
        tvExtraInformation.visibility = if (it == null) View.GONE else View.VISIBLE
    }

    var date: Date? by simpleObservable(null) {
        tvText.text = it?.format(DATE_PATTERN)
    }

    private var datePickerDialog: DatePickerDialog? = null

    var onDateSelectedListener: ((Date) -> Unit)? = null

    private var isRTL = false

    /**
     * Children are switched too, so a disabled field also stops its date text from opening the
     * picker.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach {
            it?.isEnabled = enabled
        }
    }

    init {
        // Inflation must come first because the attribute block below sets the label, and its
        // observer writes to a child view.
        View.inflate(context, R.layout.view_date_input, this)

        // Attribute indices: 1 is the label, 0 is the enabled flag
        this.obtainAttributes(attrs, R.styleable.DateInputView) {
            label = getString(1)
            isEnabled = getBoolean(0, true)
        }

        isRTL = Utils.isCurrentLanguageRTL(context)

        if (isRTL) {
            tvText.gravity = Gravity.RIGHT
        }

        tvText.setOnClickListener {
            val calendar = Calendar.getInstance()
            // With no date set yet, the picker opens on today.
            calendar.time = date ?: Date()
            datePickerDialog = DatePickerDialog(
                context,
                { _, year, month, day ->
                    val newCalendar = Calendar.getInstance()
                    // The month is zero-based, as the picker delivers it, and the time of day
                    // stays at the moment of picking.
                    newCalendar.set(year, month, day)
                    date = newCalendar.time
                    // The listener fires only for picks made in the dialog; assigning date in code
                    // does not call it.
                    onDateSelectedListener?.invoke(newCalendar.time)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog!!.show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any dialog still open so it does not stay on screen after the view has left the
        // window.
        datePickerDialog?.dismiss()
    }
}
