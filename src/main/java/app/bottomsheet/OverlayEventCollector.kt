package app.bottomsheet

import androidx.compose.animation.core.MutableTransitionState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

internal suspend fun OverlayEventCollector(
    event: OverlayEventAction,
    tag: String,
    transitionState: MutableTransitionState<Boolean>,
) {
    // Hide matches on event.tag and Show on event.type.tag. Events for other tags, and Update,
    // leave this sheet's state unchanged.
    when (event) {
        is OverlayEventAction.Hide -> {
            if (tag == event.tag) {
                transitionState.targetState = false
            }
        }

        is OverlayEventAction.Show -> {
            if (tag == event.type.tag) {
                transitionState.targetState = true
            }
        }

        is OverlayEventAction.Update -> Unit
    }
}
