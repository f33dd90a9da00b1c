/*
 * Draws the body of a toast and, when the toast is both visible and dismissible, lets the user
 * swipe it away vertically. The swipe state drives two effects. The first starts the exit
 * animation once the swipe settles on a dismissed value. The second reports, while the swipe is
 * aimed at a dismissed value, whether it has passed the halfway point. The shared
 * MutableTransitionState links the parts: setting its targetState to false is what hides the
 * toast. When the toast is not visible or not dismissible, the plain content is drawn with no
 * swipe handling.
 */
package app.toast

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.toast.ToastContent
import com.lorneza.sdk.core.ui.component.overlay.toast.defaultIcon
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties
import com.lorneza.sdk.core.ui.component.swipe.SwipeToDismiss
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * progressState is held as a State, so the effect reads progressState.value each time it emits and
 * always calls the latest lambda without restarting.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class AnimatedToastContent(
    private val visible: Boolean,
    private val dismissible: Boolean,
    private val progressState: State<(Boolean) -> Unit>,
    private val properties: ToastProperties,
    private val state: MutableTransitionState<Boolean>,
    private val onDismiss: (Boolean) -> Unit
) {
    /**
     * The swipe state is remembered only in the visible-and-dismissible branch, so the swipe
     * handling exists only while that branch is composed.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        //region Check configuration
        if (visible && dismissible) {
            //region Swipe to dismiss
            val dismissState =
                rememberDismissState(confirmStateChange = { true })

            //region Hide once the swipe settles on a dismissed value
            LaunchedEffect(dismissState.targetValue, dismissState.currentValue) {
                // Hides only after the swipe has settled. During a drag the targetValue can
                // already be DismissedToStart while currentValue is still Default, so nothing
                // happens yet; once both read DismissedToStart, the exit starts. The effect is
                // keyed on both values so it re-checks whenever either one changes.
                if (dismissState.targetValue != DismissValue.Default && dismissState.targetValue == dismissState.currentValue) {
                    // The transition state is shared with ToastContent, so this starts the exit
                    // animation rather than removing the content at once.
                    state.targetState = false
                }
            }

            //region Track toBeDismissed state
            LaunchedEffect(dismissState) {
                // flatMapLatest restarts the progress stream on every target change.
                // IsDismissedEffect passes progress only while the target is a dismissed value, so
                // a Default target emits nothing. For example, a fraction of 0.7 reports true and
                // 0.3 reports false.
                snapshotFlow { dismissState.targetValue }
                    .flatMapLatest { value ->
                        snapshotFlow { dismissState.progress }
                            .filter { progress -> IsDismissedEffect(value)(progress) }
                            .map { it.fraction }
                    }
                    .collectLatest {

                        //region Check distance and update state
                        progressState.value.invoke(it > 0.5f)
                    }
            }
            // Only the EndToStart direction is allowed, and dismissible is passed as a literal
            // true because this branch runs only when the flag is set.
            SwipeToDismiss(dismissState, Orientation.Vertical, setOf(DismissDirection.EndToStart)) {
                //region Rendering
                ToastContent(
                    modifier = Modifier,
                    text = properties.message.asString(),
                    type = properties.type,
                    dismissible = true,
                    icon = properties.icon ?: properties.type.defaultIcon,
                    state = state,
                    onDismiss = onDismiss
                )
            }
        } else {
            //region Rendering
            ToastContent(
                modifier = Modifier,
                text = properties.message.asString(),
                type = properties.type,
                dismissible = dismissible,
                icon = properties.icon ?: properties.type.defaultIcon,
                state = state,
                onDismiss = onDismiss
            )
        }
    }
}
