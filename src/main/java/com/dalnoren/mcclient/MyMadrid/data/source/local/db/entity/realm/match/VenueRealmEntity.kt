/*
 * Embedded Realm record named Venue that describes a location and is stored only inside its parent
 * object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "Venue")
open class VenueRealmEntity : RealmObject() {
    var address: String? = null
    /**
     * Capacity and both coordinates are kept as text, so callers must parse them before using them
     * as numbers.
     */
    var capacity: String? = null
    var country: String? = null
    var mapsGeoCodeLatitude: String? = null
    var mapsGeoCodeLongitude: String? = null
    /**
     * This is the only non-nullable field.
     */
    var name: String = ""
    var optaId: String? = null
}
