/*
 * Runs the callback currently held in openState, reading it at call time so the latest one runs.
 */
package app.ui.dialog

import androidx.compose.runtime.State
import com.lorneza.sdk.core.ui.component.animation.AnimationState

internal suspend fun DialogStateEffect(
    animationState: AnimationState,
    openState: State<() -> Unit>
) {
   openState.value.invoke()
}
