/*
 * Stores a competition's ranking as a Realm object under the schema name "CompetitionRank", keyed
 * by id. It links league-stage and knockout-stage rank objects through RealmLists, and indexes
 * optaId and optaLegacyId for queries.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass(name = "CompetitionRank")
open class CompetitionRankRealmEntity : RealmObject(), BaseRealmEntity {
    /**
     * Unlike the code field in CompetitionRealmEntity, this one is non-null and defaults to empty.
     */
    var code: String = ""
    var country: String? = null
    @Index
    var optaId: String = ""
    @Index
    var optaLegacyId: String? = null
    var name: String = ""
    var tournamentCalendarEndDateTime: Long? = null
    var tournamentCalendarOptaId: String? = null
    var tournamentCalendarStartDateTime: Long? = null
    @PrimaryKey
    @Required
    var id: String = ""
    /**
     * Both stage lists start as empty RealmLists, so readers see no stages rather than null when
     * none were saved.
     */
    var leagueStage: RealmList<RankLeagueStageRealmEntity> = RealmList()
    var koStages: RealmList<RankKoStageRealmEntity> = RealmList()
    var lastRankType: String = ""
    override var createTimestamp: Long = 0L
}
