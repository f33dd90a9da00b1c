/*
 * Hides a dismissible toast on its own after its length has passed. It watches the transition's
 * animation state and drops INVISIBLE values. It debounces by the toast length, then acts on the
 * first value that stays unchanged that long.
 */
package app.toast

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.lorneza.sdk.core.ui.component.animation.AnimationState
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties
import com.lorneza.sdk.core.ui.component.overlay.toast.toLong
import com.lorneza.sdk.core.ui.extension.animationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

internal class DebouncedDismissEffect(
    private val properties: ToastProperties,
    private val state: MutableTransitionState<Boolean>,
    private val dismissible: Boolean,
    private val onDismiss: State<(Boolean) -> Unit>
) {
    /**
     * Suspends until the first value settles. If dismissible is false, every value is filtered
     * out, so it waits until cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        //region Monitor visibility changes
        snapshotFlow { state.animationState }
            .filter { dismissible && it != AnimationState.INVISIBLE }
            //region Wait for the toast length
            .debounce(properties.length.toLong())
            //region Hide after the first settled value
            .take(1)
            .collect {
                // The exit animation is started before the caller is told the toast was dismissed.
                state.targetState = false
                onDismiss.value.invoke(true)
            }
    }
}
