/*
 * Defines a saveable holder factory, two string tags, a semantics key and the match schedule
 * filter button. The button is `AnimatedVisibility` wrapped around `AnimatedFilterButton`, sized
 * from the large-button dimension. It passes the filter state, click callback and tooltip state
 * straight through. The semantics key and its `filterStateProperty` delegate let a node carry a
 * `MatchScheduleFilterState` in its semantics.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

import app.ui.matchschedule.AnimatedFilterButton

/**
 * Uses `MatchScheduleFilterState.saver`, so a restored holder keeps only `isActive`, and `show`
 * comes back as false.
 */
@Composable
fun rememberMatchScheduleFilterState():MatchScheduleFilterState =
    rememberSaveable(saver = MatchScheduleFilterState.saver) { MatchScheduleFilterState() }


const val MATCH_SCHEDULE_FILTER_BTN_TAG = "match_schedule_filter_btn"
const val MATCH_SCHEDULE_FILTER_DOT_TAG = "match_schedule_filter_dot"

@Composable
fun MatchScheduleFilterButton(modifier: Modifier = Modifier,
                        visible:Boolean,
                        state: MatchScheduleFilterState,
                        tooltipState: TooltipState,
                        onClick: () -> Unit,) {
    // Appears and disappears with `visible`. The large-button size from dimens is added to the
    // caller's modifier on the animated container, not on the button itself.
    AnimatedVisibility(visible = visible, modifier = modifier.size(size = dimensionResource(id = R.dimen.button_large_size))){
            AnimatedFilterButton(
                state = state,
                onClick = onClick,
                tooltipState = tooltipState
            )
    }
}

/**
 * Any test or tool that reads `FilterStateKey` from a node gets the same state object the button
 * was given.
 */
val filterStateKey = SemanticsPropertyKey<MatchScheduleFilterState>("FilterStateKey")
var SemanticsPropertyReceiver.filterStateProperty by filterStateKey
