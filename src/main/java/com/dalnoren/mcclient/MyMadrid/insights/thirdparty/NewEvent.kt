/*
 * Maps a news item's title, type, language and date into a custom event's property map; a null
 * date stays null, otherwise it is formatted dd/MM/yyyy.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import java.util.Date
import java.util.Locale

sealed class NewEvent(
    eventName: String,
    title: String?,
    type: String?,
    language: String?,
    date: Date?
) : CustomEvent(eventName, mapOf(
    "titularNoticia" to title,
    "noticiaCat" to type,
    "pageLang" to language,
    "fechaNoticia" to date?.format("dd/MM/yyyy", Locale.US)
))
