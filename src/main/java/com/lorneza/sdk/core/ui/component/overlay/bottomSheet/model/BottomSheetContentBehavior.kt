package com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model

/**
 * Whether a bottom sheet is as tall as its content or fills the screen.
 */
enum class BottomSheetContentBehavior {
    WRAP_CONTENT,
    MATCH_PARENT,
}
