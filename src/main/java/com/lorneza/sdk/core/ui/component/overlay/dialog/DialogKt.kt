/*
 * Draws a full-screen dialog overlay: a scrim and fading content anchored at the bottom center,
 * both driven by one MutableTransitionState that callers may pass in. A show effect runs with that
 * state on first composition, and a visibility effect is relaunched whenever its target or current
 * value changes. Hide events whose tag matches this dialog's tag go to a dismiss effect. Scrim
 * clicks call the properties' onDismiss and set the target to false.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.OverlayScrim
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.events.EventBusEffect
import com.lorneza.sdk.core.ui.events.model.OverlayEvent
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import app.ui.dialog.DialogAnimatedContent
import app.ui.dialog.DialogDismissEffect
import app.ui.dialog.DialogShowEffect
import app.ui.dialog.DialogVisibilityCollector

@Composable
fun Dialog(
    tag: String,
    properties: DialogProperties,
    modifier: Modifier = Modifier,
    visibleState: MutableTransitionState<Boolean> = remember { MutableTransitionState(false) },
    onDismiss: () -> Unit = { }
) {
    // The relaunched visibility effect reads the newest onDismiss through this State, even when
    // only the lambda has changed.
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    // Recreated when the state or properties change, so the scrim action uses the current ones
    val onScrimClick = remember(properties, visibleState) { { properties.onDismiss(); visibleState.targetState = false } }
    LaunchedEffect(Unit) {
        DialogShowEffect(visibleState)
    }
    // Restarts on each change of either value: first when the target becomes false while current
    // is still true, then again when the exit fade settles at false.
    LaunchedEffect(visibleState.targetState, visibleState.currentState) {
        DialogVisibilityCollector(visibleState, currentOnDismiss)
    }

    EventBusEffect(
        OverlayEvent::class,
        tag,
        filter = { event -> (event as? OverlayEventAction.Hide)?.tag == tag },
    ) {
        DialogDismissEffect(it, visibleState)
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        OverlayScrim(
            color = CibelesTheme.colors.modalOverlay,
            onDismiss = onScrimClick,
            visible = visibleState.targetState
        )
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(initialAlpha = 0.3f),
            exit = fadeOut(),
            content = {
                with(DialogAnimatedContent(visibleState, properties)) { invoke() }
            }
        )
    }
}
