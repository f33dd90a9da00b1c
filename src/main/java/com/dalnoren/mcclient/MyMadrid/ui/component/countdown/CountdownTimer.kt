/*
 * Exposes a composable that reads a time-left string derived from an end timestamp by
 * DurationTextSupplier in its text kind.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.countdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.duration.DurationTextSupplier

@Composable
public fun rememberTimeLeftString(endTimestamp: Long): String {
    // Keyed on endTimestamp, so a new end time rebuilds the derived state instead of reusing the
    // old one.
    val timeLeftString = remember(endTimestamp) {
        derivedStateOf(
            DurationTextSupplier(
                endTimestamp, DurationTextSupplier.KIND_TEXT
            )
        )
    }

    return timeLeftString.value as String
}
