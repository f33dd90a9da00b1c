package com.lorneza.sdk.core.shared.model

/**
 * Colour scheme the user picked; SYSTEM follows the device setting.
 */
enum class Theme {
    SYSTEM,
    LIGHT,
    DARK,
}
