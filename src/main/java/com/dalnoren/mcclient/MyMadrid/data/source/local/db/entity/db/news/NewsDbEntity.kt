/*
 * Mutable news record built on BaseDbEntity; every field has a default, so an instance can be
 * created empty and filled property by property.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.news

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class NewsDbEntity : BaseDbEntity() {

    var id: String = ""

    var title: String = ""

    var date: Long = 0

    var image: String? = null

    var description: String? = null

    var link: String? = null

    var highlighted: Boolean = false

}
