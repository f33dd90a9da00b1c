/*
 * Embedded Realm record for a league stage: a type string plus its groups, each carrying its own
 * squad rankings; both fields start empty.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "RankLeagueStage", embedded = true)
open class RankLeagueStageRealmEntity: RealmObject() {

    var type: String
    var leagueGroups: RealmList<LeagueGroupRealmEntity>

    init {
        type = ""
        leagueGroups = RealmList()
    }

}
