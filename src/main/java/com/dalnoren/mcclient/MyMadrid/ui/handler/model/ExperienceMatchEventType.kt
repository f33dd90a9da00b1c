package com.dalnoren.mcclient.MyMadrid.ui.handler.model

/**
 * Type of a match event sent by an Evrato experience view; null for a missing or unknown type.
 */
enum class ExperienceMatchEventType(val value: String) {
    GOAL("goal"),
    TIME("time");

    companion object {
        fun fromValue(value: String?): ExperienceMatchEventType? =
            entries.firstOrNull { it.value == value }
    }
}
