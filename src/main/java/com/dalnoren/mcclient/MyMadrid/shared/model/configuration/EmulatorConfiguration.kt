/*
 * Groups a required emulation flag with a match id and a kotlinx-datetime Instant.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

import kotlinx.datetime.Instant

data class EmulatorConfiguration(
    val emulated: Boolean,
    val matchId: String,
    val matchDateTime: Instant
)
