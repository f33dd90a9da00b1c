/*
 * Shows a bottom sheet that offers a calendar subscription, with its text taken from string
 * resources. Tapping the button runs the callback that newInstance stored on the fragment.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.BaseBottomSheetDialogFragment

class SubscribeToCalendarDialog: BaseBottomSheetDialogFragment() {

    private val tvTitle by findView<TextView>(R.id.tvTitle)
    private val tvDescription by findView<TextView>(R.id.tvDescription)
    private val btSubscribe by findView<Button>(R.id.btSubscribe)

    /**
     * Defaults to a no-op, so a dialog built through the no-arg constructor, including one the
     * system recreates, only closes when tapped.
     */
    private var onSubscribeListener: () -> Unit = {}

    override fun getLayoutId() = R.layout.dialog_subscribe_to_calendar

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvTitle.text = getString(R.string.CalendarSubscriptionTitle)
        tvDescription.text = getString(R.string.CalendarSubscriptionDescription)
        btSubscribe.text = getString(R.string.CalendarSubscriptionActionTitle)
        btSubscribe.setOnClickListener {
            // The callback runs before the sheet is dismissed.
            onSubscribeListener()
            dismiss()
        }
    }

    companion object {
        fun newInstance(onSubscribe: () -> Unit) : SubscribeToCalendarDialog {
            val dialog = SubscribeToCalendarDialog()
            dialog.onSubscribeListener = onSubscribe
            return dialog
        }
    }

}
