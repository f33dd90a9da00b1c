/*
 * Serves a competition's ranking as a flow of domain responses, keyed by competition, season and
 * sport. It builds a Request from the caller's DataRequest and asks the store factory which store
 * to use and whether the local store already holds that key. It then passes retrieveData,
 * inherited from DataRepository, four functions: a local reader, a remote fetcher, a saver and the
 * entity-to-domain mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionRankEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankLocalDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRankRepository
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CompetitionRankDataRepository @Inject constructor(
    internal val factory: CompetitionRankDataStoreFactory,
    val mapper: CompetitionRankEntityMapper
) : DataRepository(), CompetitionRankRepository {

    override fun getCompetitionsRank(
        dataRequest: DataRequest,
        competitionId: String,
        season: String,
        sport: String
    ): Flow<DataResponse<CompetitionRank>> {
        // One key serves the local check, the remote call and the save; competition "c1", season
        // "s1" and sport "basket" give "c1_s1_basket", so reads and writes must agree on this
        // format.
        val key = "${competitionId}_${season}_$sport"

        // clearBeforeSave set here reaches the local store through saveRequestToDatabase below.
        val request = Request.Builder<String>()
            .fromDataRequest(dataRequest)
            .key(key)
            .saveAfterGet(true)
            .clearBeforeSave(true)
            .build()

        val dataStore = factory.retrieveDataStore(request)
        // The cast throws ClassCastException if the factory's local store is another type;
        // request.key is cast because hasData takes a String.
        val isDataInDB = (factory.retrieveLocalDataStore() as CompetitionRankLocalDataStore).hasData(request.key as String)

        return retrieveData(
            request,
            dataStore,
            isDataInDB,
            { getRankFromDatabase(it, competitionId, season, sport) },
            { factory.retrieveRemoteDataStore().getCompetitionRank(key, competitionId, season, sport) },
            ::saveRequestToDatabase,
            { rank -> mapper.mapFrom(rank) }
        )
    }

    /**
     * Saves the fetched rank as a one-item list under the request key, passing the request's
     * clearBeforeSave flag along.
     */
    private fun saveRequestToDatabase(request: Request<String>, rank: CompetitionRankEntity) = factory.retrieveLocalDataStore().save(request.key, request.clearBeforeSave, listOf(rank))
    private fun getRankFromDatabase(request: Request<String>, competitionId: String, season: String, sport: String) = (factory.retrieveLocalDataStore() as CompetitionRankLocalDataStore).getCompetitionRank(request.key, competitionId, season, sport)
}
