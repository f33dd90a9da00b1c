package com.lorneza.sdk.core.ui.component.overlay.toast.model

/**
 * How long a toast stays on screen before it dismisses itself.
 */
enum class ToastLength {
    SHORT,
    LONG,
}
