/*
 * Holds a match venue's details, and only name is non-null, starting empty.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

/**
 * Database entity, represents "venue" entity.
 */
class VenueDbEntity {
    var optaId: String? = null
    var name: String = ""
    var address: String? = null
    var capacity: String? = null

    /**
     * Coordinates are Strings and need parsing before any numeric use.
     */
    var mapsGeoCodeLatitude: String? = null

    var mapsGeoCodeLongitude: String? = null
    var country: String? = null
}
