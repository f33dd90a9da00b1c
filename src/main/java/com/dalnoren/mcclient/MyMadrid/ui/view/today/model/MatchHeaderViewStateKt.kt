/*
 * Builds the match header view state and keeps it across recreation through its Saver. The upper
 * height-offset limit defaults to the max_toolbar_height dimension converted to whole pixels. The
 * lower limit defaults to -Float.MAX_VALUE, so it is effectively unbounded. Outside tests and
 * Compose previews, a HeaderStateCollector is started against the remembered state.
 */
@file:JvmName("MatchHeaderViewStateKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.today.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource

import app.ui.matchheader.HeaderStateCollector

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest

@Composable
fun rememberMatchHeaderViewState(
    heightOffsetMaxLimit: Float = with(LocalDensity.current) {
        dimensionResource(id = R.dimen.max_toolbar_height).roundToPx().toFloat()
    },
    heightOffsetMinLimit: Float = -Float.MAX_VALUE,
    heightOffset: Float = 0F,
    swipingState: Float = 0F
): MatchHeaderViewState {
    return rememberSaveable(
        saver = MatchHeaderViewState.Saver
    ) {
        MatchHeaderViewState(
            initialHeightOffsetMinLimit = heightOffsetMinLimit,
            initialHeightOffsetMaxLimit = heightOffsetMaxLimit,
            initialHeightOffset = heightOffset,
            initialContentOffset = swipingState,
        )
    }.also { state ->
        if (isRunningTest().not() && !LocalInspectionMode.current)
            // The effect is keyed on the state object, so the collector restarts only when
            // rememberSaveable hands back a different instance.
            LaunchedEffect(state) { HeaderStateCollector(state).invoke() }
    }
}
