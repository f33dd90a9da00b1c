/*
 * Reads and saves competition rankings through the shared database source, which maps between
 * ranking rows and data-layer entities. The class is open and is injected as a singleton.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionRankDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.CompetitionRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.CompetitionRankRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionRankDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionRankLocalSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CompetitionRankLocalSourceImpl @Inject constructor(
    dao: CompetitionRankDbDao,
    mapper: CompetitionRankDbEntityMapper
) : BaseLocalDbSourceImpl<CompetitionRankRealmEntity, CompetitionRankDbEntity, CompetitionRankEntity>(dao, mapper),
    CompetitionRankLocalSource {
    /**
     * Returns one mapped ranking: with a null key, the DAO's first row overall; otherwise, its
     * first row under that key.
     */
    override fun getCompetitionRank(key: String?, competitionId: String, season: String, sport: String) =
        getSingleData(key)

    /**
     * Saves the whole list under one key, stamping each ranking with the current epoch second
     * before the DAO writes it.
     */
    override fun saveCompetitionRank(
        key: String?,
        clearBefore: Boolean,
        competition: List<CompetitionRankEntity>
    ) = saveData(key, clearBefore, competition)
}
