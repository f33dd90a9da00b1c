/*
 * Moves the outer ScrollState in the pre-scroll phase, before the pager's list receives the event.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// Lets the outer scroll state consume upward scrolls before the inner list does.
internal class ScheduleScrollableNestedScrollConnection(
    private val scrollState: ScrollState
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y

        // Positive y passes through untouched, so downward drags reach the list first.
        return if (delta > 0) {
            Offset.Zero
        } else {
            // dispatchRawDelta scrolls by -delta and returns what it used: available.y = -30 with
            // 10px of outer range left gives Offset(0, -10), leaving -20 for the list.
            val consumed = scrollState.dispatchRawDelta(-delta)
            Offset(x = 0f, y = -consumed)
        }
    }
}
