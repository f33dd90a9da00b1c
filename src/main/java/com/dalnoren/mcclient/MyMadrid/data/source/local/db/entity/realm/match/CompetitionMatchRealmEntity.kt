/*
 * Embedded Realm record for a competition, holding internal and Opta identifiers, names, country
 * and tournament-calendar data. It also carries the creation timestamp that BaseRealmEntity
 * requires. Matches that point to it through their competition field are exposed as a read-only
 * back-link that Realm fills in.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass(name = "CompetitionMatch", embedded = true)
open class CompetitionMatchRealmEntity : RealmObject(), BaseRealmEntity {
    // Matches whose "competition" field points back to this entity
    @LinkingObjects("competition")
    val matches: RealmResults<MatchRealmEntity>? = null

    /**
     * Indexed and marked required, so the Realm column rejects null even though Kotlin already
     * types it as non-null.
     */
    @Index
    @Required
    var id: String = ""

    @Index
    var optaId: String = ""

    @Index
    var optaLegacyId: String? = null

    var name: String = ""
    var code: String? = null
    var country: String? = null

    /**
     * Calendar bounds are optional Longs, so an unknown date stays null instead of becoming zero.
     */
    var tournamentCalendarStartDateTime: Long? = null
    var tournamentCalendarEndDateTime: Long? = null
    var tournamentCalendarName: String? = null
    var tournamentCalendarOptaId: String? = null
    override var createTimestamp: Long = 0
}
