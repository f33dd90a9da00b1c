/*
 * Embedded link record whose slug, title and path are all optional and may be stored as null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "PriceDateSaleLink")
open class PriceDateSaleLinkRealmEntity : RealmObject() {

    var slug: String? = null
    var title: String? = null
    var path: String? = null
}
