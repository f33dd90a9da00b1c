/*
 * Reads and saves competitions through the shared database source, which maps between competition
 * rows and data-layer entities. The class is open and is injected as a singleton.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.CompetitionRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionLocalSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CompetitionLocalSourceImpl @Inject constructor(
    dao: CompetitionDbDao,
    mapper: CompetitionDbEntityMapper
) : BaseLocalDbSourceImpl<CompetitionRealmEntity, CompetitionDbEntity, CompetitionEntity>(dao, mapper),
    CompetitionLocalSource {
    /**
     * The key is non-null here, so this always reads the rows under that key and never takes the
     * read-all path.
     */
    override fun getCompetitions(key: String) = getData(key)

    /**
     * Passes the key, possibly null, and clearBefore to saveData unchanged; each competition gets
     * a fresh creation timestamp.
     */
    override fun saveCompetitions(
        key: String?,
        clearBefore: Boolean,
        competitions: List<CompetitionEntity>
    ) = saveData(key, clearBefore, competitions)
}
