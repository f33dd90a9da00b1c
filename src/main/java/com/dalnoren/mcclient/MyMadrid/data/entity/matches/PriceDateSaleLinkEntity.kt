/*
 * Holds an optional slug, title and path, each defaulting to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

data class PriceDateSaleLinkEntity(
    val slug: String? = null,
    val title: String? = null,
    val path: String? = null,
)
