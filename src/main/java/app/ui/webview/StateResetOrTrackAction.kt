/*
 * Builds no-argument lambdas: one clears the error and not-found flags, marks loading and reruns
 * the retry callback; the other sends a performance event.
 */
package app.ui.webview

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.analytic.Trackable

// Clears the error flags, marks loading and runs the latest retry callback.
fun retryAction(
    hasError: MutableState<Boolean>,
    notFound: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    currentOnRetry: State<() -> Unit>
): () -> Unit = {
    hasError.value = false
    notFound.value = false
    isLoading.value = true
    currentOnRetry.value.invoke()
}

/**
 * Captures all arguments now; the event is sent only when the returned lambda runs.
 */
fun trackPerformanceAction(
    trackable: Trackable,
    view: View,
    section: String,
    label: String?
): () -> Unit = {
    trackable.sendPerformanceEvent(view, section, label)
}
