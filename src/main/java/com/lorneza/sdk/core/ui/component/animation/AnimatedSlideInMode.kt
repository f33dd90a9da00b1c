package com.lorneza.sdk.core.ui.component.animation

/**
 * Edge a sliding component enters from: BottomToTop comes up from below, TopToBottom down from
 * above.
 */
enum class AnimatedSlideInMode {
    BottomToTop,
    TopToBottom,
}
