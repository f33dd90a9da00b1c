/*
 * Pairs a language with a background URL value, and either may be null.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

internal data class LocalizedBackgroundUrlLanguage(
    val language: String?,
    val value: String?
)
