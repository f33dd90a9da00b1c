/*
 * Holds one feed category: the domain attribute as type and the element's text as value, both
 * optional.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class NewsCategoryApiEntityResponse(
    @Attribute(name = "domain")
    val type: String? = null,
    @TextContent
    val value: String? = null,
)
