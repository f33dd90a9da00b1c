/*
 * Maps each SwipingDirection to two strings, a direction label and an action name. NONE maps to an
 * empty string for both.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model

inline val SwipingDirection.adobeDirection
    get() = when (this) {
        SwipingDirection.LEFT -> "left"
        SwipingDirection.RIGHT -> "right"
        SwipingDirection.NONE -> ""
    }

inline val SwipingDirection.adobeName
    get() = when (this) {
        SwipingDirection.LEFT -> "view_previous_next"
        SwipingDirection.RIGHT -> "view_next_match"
        SwipingDirection.NONE -> ""
    }

/**
 * Direction of a swipe between match cards.
 */
enum class SwipingDirection {
    NONE,
    LEFT,
    RIGHT
}
