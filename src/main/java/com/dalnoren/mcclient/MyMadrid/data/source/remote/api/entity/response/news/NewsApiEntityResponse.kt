/*
 * Holds one RSS news item, with each property bound to the element named in its annotation.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * guid, pubDate and title have no default. description, image and link may be absent, and
 * categories defaults to an empty list.
 */
@Xml
data class NewsApiEntityResponse(
    @PropertyElement(name = "guid")
    val id: String,
    @PropertyElement(name = "pubDate")
    val date: String,
    @PropertyElement(name = "title")
    val title: String,
    @PropertyElement(name = "description")
    val description: String? = null,
    @Element(name = "category")
    val categories: List<NewsCategoryApiEntityResponse> = emptyList(),
    @Element(name = "enclosure")
    val image: NewsImageApiEntityResponse? = null,
    @PropertyElement(name = "link")
    val link: String? = null,
)
