/*
 * Pairs a language with a value, and either of them may be null.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

internal data class ClassificationWebLocalizedUrl(
    val language: String?,
    val value: String?
)
