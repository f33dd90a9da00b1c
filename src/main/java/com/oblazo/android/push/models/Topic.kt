package com.oblazo.android.push.models

/**
 * A topic of the application as the push service lists it for this device: its code, its name,
 * whether the app shows it to users, and whether this device is subscribed.
 */
data class Topic(
    val code: String?,
    val name: String?,
    val isVisible: Boolean,
    val subscribed: Boolean
)
