/*
 * Immutable news item timestamped with a kotlinx Instant; description, image and link may be null,
 * while the other fields are always set.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.news

import kotlinx.datetime.Instant

data class NewsEntity(
    val id: String,
    val date: Instant,
    val title: String,
    val description: String?,
    val highlighted: Boolean,
    val image: String?,
    val link: String?
)
