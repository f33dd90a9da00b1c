/*
 * Wraps a SwitchCompat as a two-way sport selector, where unchecked means sport 1 and checked
 * means sport 2, initialised from context.sportType. Assigning sport moves the switch without
 * notifying the listener. A user toggle reports the new id to the SportChangeListener.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.SportChangeListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class SportSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) : LinearLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Any value other than 2 unchecks the switch. The broadcasting flag is raised around isChecked
     * because that setter calls onCheckedChanged synchronously, which would otherwise echo the
     * change to the listener.
     */
    var sport: Int by simpleObservable(1) { newValue ->
        broadcasting = true
        sportSwitch.isChecked = newValue == 2
        broadcasting = false
    }

    private val sportSwitch: SwitchCompat by findView(R.id.swSport)

    private var listener: SportChangeListener? = null

    private var broadcasting = false

    init {
        View.inflate(context, R.layout.view_sport_switch, this)
        sport = context.sportType

        sportSwitch.setOnCheckedChangeListener(this)
    }

    fun setListener(listener: SportChangeListener) {
        this.listener = listener
    }

    /**
     * A user toggle reports the id but does not write it back to sport.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!broadcasting) {
            val sportId = if (isChecked) 2 else 1
            listener?.onSportChanged(sportId)
        }
    }
}
