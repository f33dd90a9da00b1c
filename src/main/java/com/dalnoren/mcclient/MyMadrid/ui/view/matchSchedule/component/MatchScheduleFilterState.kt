/*
 * Holds two Compose-observable flags for the match schedule filter, `show` and `isActive`. They
 * are backed by `mutableStateOf`, so composables that read them recompose when they change.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

@Stable
class MatchScheduleFilterState {
    private val showState = mutableStateOf(value = false)
    private val activeState = mutableStateOf(value = false)

    var show: Boolean
        get() = showState.value
        set(value) {
            showState.value = value
        }

    var isActive: Boolean
        get() = activeState.value
        set(value) {
            activeState.value = value
        }

    companion object {
        val saver = listSaver(
            save = {
                listOf(
                    it.isActive
                )
            },
            restore = {
                MatchScheduleFilterState().apply {
                    // Restores from the one-element list written by `save`, so index 0 is
                    // `isActive`, and `show` keeps its default of false.
                    isActive = it[0]
                }
            }
        )
    }
}
