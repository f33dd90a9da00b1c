/*
 * Pairs a language with a URL, and either of them may be null.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

data class LocalizedUrl(
    val language: String?,
    val url: String?
)
