package com.lorneza.sdk.core.ui.component.overlay.toast.model

/**
 * Kind of toast; it picks the toast's colours and its default icon.
 */
enum class ToastType {
    SUCCESS,
    INFO,
    WARNING,
    ERROR,
}
