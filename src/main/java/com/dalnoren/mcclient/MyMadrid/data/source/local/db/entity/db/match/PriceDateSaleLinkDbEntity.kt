/*
 * Holds a link entry made of slug, title and path, each null until assigned.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class PriceDateSaleLinkDbEntity : BaseDbEntity() {
    var slug: String? = null
    var title: String? = null
    var path: String? = null
}
