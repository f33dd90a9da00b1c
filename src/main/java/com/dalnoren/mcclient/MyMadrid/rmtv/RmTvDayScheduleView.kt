/*
 * Builds a vertical list of one day's entries entirely in code, passing the given data and alarm
 * callbacks to a RmTvDayScheduleAdapter and then running a fall-down layout animation.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dimen
import com.dalnoren.mcclient.MyMadrid.utils.extensions.runLayoutAnimation

@SuppressLint("ViewConstructor") // These views should be defined and used programmatically
class RmTvDayScheduleView(
    context: Context,
    data: List<RmTvDayEntry>,
    isAlarmSet: (RmTvDayEntry) -> Boolean,
    onAlarmClicked: (RmTvDayEntry) -> Unit,
) : RecyclerView(context, null, 0) {
    init {
        clipToPadding = false
        // Together with clipToPadding = false, the bottom padding lets rows scroll up past the
        // bottom offset while still drawing in the padded area.
        setPadding(0, 0, 0, context.dimen(R.dimen.screenBottomOffset))
        layoutManager = LinearLayoutManager(context)

        val adapter = RmTvDayScheduleAdapter(isAlarmSet, onAlarmClicked)
        adapter.submitList(data)
        this.adapter = adapter

        runLayoutAnimation(R.anim.layout_animation_fall_down, false)

        // For right-to-left languages, a rotation of 180 degrees about the Y axis mirrors the
        // whole list horizontally.
        if (Utils.isCurrentLanguageRTL(context)) {
            rotationY = 180.0f
        }
    }
}
