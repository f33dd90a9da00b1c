/*
 * Embedded Realm record for one knockout-stage match: its ids, status, description, optional
 * venue, sub-stage and the contestants taking part, all stored inside this object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "RankKoStage", embedded = true)
open class RankKoStageRealmEntity: RealmObject() {

    var matchId: String
    var matchOptaId: String? = null
    var matchOptaLegacyId: String? = null
    var matchStatus: String
    var matchDescription: String
    /**
     * Defaults to 0L, so an unset match time cannot be told apart from an explicit zero.
     */
    var matchDateTime: Long = 0L
    var venue: RankVenueRealmEntity? = null
    var subStage: String
    var contestants: RealmList<ContestantRankRealmEntity>

    init {
        matchId = ""
        matchStatus = ""
        matchDescription = ""
        subStage = ""
        contestants = RealmList()
    }

}
