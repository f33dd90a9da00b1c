package com.lorneza.sdk.core.ui.events.model

import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

/**
 * Event carrying an overlay action.
 *
 * @param action The overlay action.
 */
internal class OverlayEvent(
    action: OverlayEventAction
): AppEvent<OverlayEventAction>(action)
