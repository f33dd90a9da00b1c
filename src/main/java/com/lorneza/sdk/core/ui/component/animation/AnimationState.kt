package com.lorneza.sdk.core.ui.component.animation

/**
 * Where an enter/exit animation stands.
 */
enum class AnimationState {
    INVISIBLE,
    APPEARING,
    VISIBLE,
    DISAPPEARING,
}
