/*
 * Represents a whole feed: the item elements found under rss/channel are collected into news,
 * which defaults to an empty list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Path
import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "rss")
data class NewsDataApiEntityResponse(
    @Element(name = "item")
    @Path("channel")
    val news: List<NewsApiEntityResponse>? = emptyList(),
)
