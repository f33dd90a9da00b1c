package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.MatchEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.extension.ifNotBlank
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.util.flow.retryInCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.fetch.ExpiredLocalErrorMapper
import app.data.fetch.FailureToLeftEither
import app.data.fetch.LiveMatchesErrorMapper
import app.data.fetch.LocalRetryPredicate
import app.data.fetch.MatchEntityMapper2
import app.data.fetch.MatchLocalSaver
import lambdas.MatchResponseMapper
import app.data.fetch.MatchSeasonSourceSelector
import app.data.fetch.MatchStoreSelector
import app.data.fetch.RemoteListMapper
import javax.inject.Inject

/**
 * Two list queries (by date range and by season) share the keyed cache flow in retrieveData. Live
 * matches always go to the remote store, and a single match is read from the local store.
 */
class MatchDataRepository @Inject constructor(
  private val factory: MatchDataStoreFactory,
  private val mapper: MatchEntityMapper
) : DataRepository(), MatchRepository {

  override fun getAllMatches(dataRequest: DataRequest, startDate: String, endDate: String, lang: Language, squadsIds: List<String>): Flow<DataResponse<List<Match>>> {
    // Squad ids are joined with ";" and the start date follows with no separator, e.g. ids a,b
    // from S to E in "EN" give "a;bS_E_en". Every input changes the cache key.
    val key =
      "${squadsIds.joinToString(";").ifNotBlank { it }}$startDate" +
          "_${endDate}_${lang.toLanguageString().lowercase()}"

    val request = Request.Builder()
      .fromDataRequest(dataRequest)
      .key(key)
      .saveAfterGet(true)
      .clearBeforeSave(true)
      .build()

    val dataStore = factory.retrieveDataStore(request)

    val localDataStore = factory.retrieveLocalDataStore()

    // Both selectors differ only in their final argument; one serves the local path and the other
    // the remote path.
    return retrieveData(
      request = request,
      dataStore = dataStore,
      canUseLocalData = localDataStore.hasData(request.key),
      localReader = MatchStoreSelector(
        this,
        startDate,
        endDate,
        lang.toLanguageString().lowercase(),
        squadsIds,
        0
      ),
      remoteReader = MatchStoreSelector(
        this,
        startDate,
        endDate,
        lang.toLanguageString().lowercase(),
        squadsIds,
        1
      ),
      writer = MatchLocalSaver(this, 0),
      mapper = MatchEntityMapper2(this, 0)
    )
  }

  override fun getLiveMatches(matchId: String, squadOptaId: String, fromDateTime: String, toDateTime: String, target: SportMatchSide, sport: Sport, emulated: Boolean): Flow<DataResponse<List<Match>>> {
    // Every emission is tagged as a remote refresh, since this path never reads the cache.
    val origin = DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH)

    val remoteDataStore = factory.retrieveRemoteDataStore()

    // Error, Loading and NoNewData pass through unchanged. Only Data is mapped to domain matches,
    // and it keeps its origin.
    return remoteDataStore
      .getMatches("", null, 1000, squadOptaId, fromDateTime, toDateTime, target, sport, emulated)
      .map { result ->
        result.fold(
          LiveMatchesErrorMapper(squadOptaId, origin),
          RemoteListMapper(origin)
        )
      }.map { response ->
        when (response) {
          is DataResponse.Error, is DataResponse.Loading, is DataResponse.NoNewData -> response
          is DataResponse.Data -> DataResponse.Data(
            response.requireData()!!.map { mapper.mapFrom(it) },
            response.origin
          )
        }
      }
  }

  override fun getMatchById(dataRequest: DataRequest, id: String, lang: Language): Flow<DataResponse<Match>> {
    val localDataStore = factory.retrieveLocalDataStore()

    // The local read is retried under LocalRetryPredicate before any refresh. Expired local errors
    // are then turned into responses by ExpiredLocalErrorMapper.
    return localDataStore.getMatchById(id).retryInCase(LocalRetryPredicate())
      .map {
        // With refresh set, a successful local result is handed to MatchesFetchLambda, and
        // failures become a left value.
        if (dataRequest.refresh) {
          it.asyncFold(
            FailureToLeftEither(),
            MatchesFetchLambda(
              lang,
              dataRequest,
              this
            )
          )
        } else {
          it
        }
      }.map { result ->
        result.fold(
          ExpiredLocalErrorMapper.instance,
          MatchResponseMapper(this)
        )
      }
  }

  override fun getMatchesBySeason(dataRequest: DataRequest, lang: Language, sport: Sport, squadOptaId: String, season: Season): Flow<DataResponse<List<Match>>> {
    // With no date range, each squad, sport, season and lowercase language gets one cache entry.
    val key = "${squadOptaId}_${sport.toSportString()}_${season}_${lang.toLanguageString().lowercase()}"

    val request = Request.Builder()
      .fromDataRequest(dataRequest)
      .key(key)
      .saveAfterGet(true)
      .clearBeforeSave(true)
      .build()

    val dataStore = factory.retrieveDataStore(request)

    val localDataStore = factory.retrieveLocalDataStore()

    return retrieveData(
      request = request,
      dataStore = dataStore,
      canUseLocalData = localDataStore.hasData(request.key),
      localReader = MatchSeasonSourceSelector(
        this,
        lang.toLanguageString().lowercase(),
        sport,
        squadOptaId,
        season,
        0
      ),
      remoteReader = MatchSeasonSourceSelector(
        this,
        lang.toLanguageString().lowercase(),
        sport,
        squadOptaId,
        season,
        1
      ),
      writer = MatchLocalSaver(this, 1),
      mapper = MatchEntityMapper2(this, 1)
    )
  }
}
