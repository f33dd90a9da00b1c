/*
 * Fetches competitions for a year from a remote source and returns the source's flow unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CompetitionRemoteDataStore @Inject constructor(val competitionRemoteSource: CompetitionRemoteSource) :
    RemoteDataStore(), CompetitionDataStore {

    override fun getCompetitionsByYear(
        key: String,
        lang: String, year: Int, squadsIds: List<String>
    ): Flow<Either<Failure, List<CompetitionEntity>>> {
        // The key is dropped here, while the local store reads by it. The source takes year first,
        // then lang and squad ids, which differs from this method's parameter order.
        return competitionRemoteSource.getCompetitionsByYear(year, lang, squadsIds)
    }
}
