/*
 * Composable wrappers that cache formatted date strings and reformat them only when their remember
 * keys change. The language key makes a locale switch produce a new string even when the date is
 * the same.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.lorneza.sdk.core.ui.util.LocalConfigurationStateStatic
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

@Composable
fun LocalDateTime.rememberShortDateTimeString(shouldContainHour: Boolean = true): String {
    val date = this
    val language = LocalConfigurationStateStatic.language
    return remember(date, shouldContainHour, language) {
        derivedStateOf {
            this.shortDateTimeString(shouldContainHour)
        }
    }.value
}

@Composable
fun Instant.rememberShortString(): String {
    val date = this
    return remember(date) {
        derivedStateOf {
            this.shortString()
        }
    }.value
}

@Composable
fun LocalDateTime.rememberTicketDateString(): String {
    val date = this
    val language = LocalConfigurationStateStatic.language
    return remember(date, language) {
        derivedStateOf {
            this.ticketDateString()
        }
    }.value
}
