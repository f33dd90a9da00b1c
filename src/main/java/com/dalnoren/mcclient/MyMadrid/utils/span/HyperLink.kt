/*
 * Pairs a link's target URL with the text shown for it.
 */
package com.dalnoren.mcclient.MyMadrid.utils.span

data class HyperLink(
    val url: String,
    val text: String
)
