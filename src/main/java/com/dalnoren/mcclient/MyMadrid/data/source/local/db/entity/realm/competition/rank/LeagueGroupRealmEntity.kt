/*
 * Embedded Realm record for one group within a league stage, holding its id, name and a list of
 * squad rankings that starts empty rather than null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "LeagueGroup", embedded = true)
open class LeagueGroupRealmEntity: RealmObject() {

    var groupId: String
    var groupName: String
    var squadsRanks: RealmList<SquadRankRealmEntity>

    init {
        groupId = ""
        groupName = ""
        squadsRanks = RealmList()
    }

}
