/*
 * Embedded Realm record for a match venue; the Opta id may be null, while name and neutral default
 * to empty strings.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "RankVenue", embedded = true)
open class RankVenueRealmEntity: RealmObject() {

    var venueOptaId: String? = null
    var name: String
    var neutral: String

    init {
        name = ""
        neutral = ""
    }

}
