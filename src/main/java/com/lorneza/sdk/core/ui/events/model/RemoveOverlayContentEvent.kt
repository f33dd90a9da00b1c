package com.lorneza.sdk.core.ui.events.model

/**
 * Event requesting the removal of the overlay content identified by [tag].
 */
internal class RemoveOverlayContentEvent(
    tag: String
): AppEvent<String>(data = tag)
