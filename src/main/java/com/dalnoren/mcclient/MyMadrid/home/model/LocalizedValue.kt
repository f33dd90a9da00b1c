/*
 * Pairs a language with a text value, and either of them may be null.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

internal data class LocalizedValue(
    val language: String?,
    val value: String?
)
