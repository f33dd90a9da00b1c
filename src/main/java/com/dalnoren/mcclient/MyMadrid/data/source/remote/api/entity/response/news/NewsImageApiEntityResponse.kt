package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * An <enclosure> element of a news item: the image url attribute, if any.
 */
@Xml
data class NewsImageApiEntityResponse(
    @Attribute(name = "url")
    val url: String? = null,
)
