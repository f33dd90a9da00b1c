/*
 * Holds optional link path, name and URL, each null unless given.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class LinkTracking(
    val linkPath: String? = null,
    val linkName: String? = null,
    val linkURL: String? = null,
)
