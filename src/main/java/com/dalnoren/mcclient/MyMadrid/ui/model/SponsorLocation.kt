package com.dalnoren.mcclient.MyMadrid.ui.model

/**
 * Where global sponsors are shown.
 */
enum class SponsorLocation {
    SPLASH,
    YOU,
    CALENDAR
}
