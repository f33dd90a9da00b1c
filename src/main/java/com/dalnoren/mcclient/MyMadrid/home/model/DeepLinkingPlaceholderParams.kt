/*
 * Holds optional settings for a deep-link placeholder; every field has a default, so any subset
 * can be passed, and the localized background list starts empty instead of null.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import java.util.Date

internal data class DeepLinkingPlaceholderParams(
    val backgroundUrl: String? = null,
    val localizedBackgroundUrl: List<LocalizedBackgroundUrlLanguage>? = listOf(),
    val url: String? = null,
    val adDuration: Int? = null,
    val startDay: Date? = null,
    val endDay: Date? = null,
    val language: String? = null,
    val showMargins: Boolean? = null
)
