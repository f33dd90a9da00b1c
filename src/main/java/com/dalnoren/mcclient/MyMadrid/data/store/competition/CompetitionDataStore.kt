/*
 * Declares how competitions for a year are fetched, taking a cache key, a language, a year and
 * squad ids, and returning a flow of either a failure or a list.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface CompetitionDataStore : DataStore {
    fun getCompetitionsByYear(
        key: String,
        lang: String, year: Int, squadsIds: List<String>
    ): Flow<Either<Failure, List<CompetitionEntity>>>
}
