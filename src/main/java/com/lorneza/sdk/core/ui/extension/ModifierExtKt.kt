package com.lorneza.sdk.core.ui.extension

import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalView
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData

/**
 * Extension function for [Modifier] that allows tracking the view being viewed
 * and sending analytics events.
 *
 * This function allows you to "track" a modifier using performance data and an
 * event
 * that will be triggered when the view is ready.
 *
 * @param data Performance tracking data associated with the element.
 * @param onTrack Callback function that is invoked when the element is rendered.
 * @return A [Modifier] that includes the tracking logic.
 */
fun Modifier.trackable(data: PerformanceTrackableData, onTrack: (View, PerformanceTrackableData) -> Unit) : Modifier {
    // composed lets the modifier read LocalView from the composition it is applied in.
    return composed {
        val view = LocalView.current
        // Runs again only when data changes, not on every recomposition.
        LaunchedEffect(data) { onTrack(view, data) }
        Modifier
    }
}
