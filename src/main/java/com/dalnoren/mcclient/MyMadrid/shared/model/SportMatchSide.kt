package com.dalnoren.mcclient.MyMadrid.shared.model

/**
 * Which side of a match a team plays on; ALL when the side is not fixed.
 */
enum class SportMatchSide {
    HOME,
    AWAY,
    ALL
}
