/*
 * Serves match data to the domain layer from a local or a remote store supplied by the factory,
 * and converts stored match entities into domain matches with the mapper. The list queries build a
 * cache key and wrap it in a request. They then hand local and remote readers, a writer and a
 * mapper to the inherited retrieveData. Live matches read only the remote store. A single match is
 * read locally and, on a refresh request, passed through a fetch step before mapping.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.mapper.MatchEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.match.MatchDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.extension.ifNotBlank
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.util.flow.retryInCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.fetch.ExpiredLocalErrorMapper
import app.data.fetch.FailureToLeftEither
import app.data.fetch.LocalRetryPredicate
import javax.inject.Inject
import timber.log.Timber

/**
 * Both dependencies are internal, so code in the same module can reach the factory and the mapper
 * directly.
 */
class MatchDataRepository @Inject constructor(
  internal val factory: MatchDataStoreFactory,
  internal val mapper: MatchEntityMapper
) : DataRepository(), MatchRepository {

  override fun getAllMatches(dataRequest: DataRequest, startDate: String, endDate: String, lang: Language, squadsIds: List<String>): Flow<DataResponse<List<Match>>> {
    // Squad ids are joined with semicolons and the start date follows with no separator; for
    // non-blank ids ["10","20"], start "S", end "E" and a language whose toLanguageString gives
    // "EN", the key is "10;20S_E_en".
    val key =
      "${squadsIds.joinToString(";").ifNotBlank { it }}$startDate" +
          "_${endDate}_${lang.toLanguageString().lowercase()}"

    // The request copies the caller's DataRequest settings and also asks for a save after reading
    // and a clear before saving.
    val request = Request.Builder<String>()
      .fromDataRequest(dataRequest)
      .key(key)
      .saveAfterGet(true)
      .clearBeforeSave(true)
      .build()

    // The factory chooses this store for the request.
    val dataStore = factory.retrieveDataStore(request)

    // hasData is asked once, when this method runs, not each time the returned flow is collected.
    val localDataStore = factory.retrieveLocalDataStore()

    // Both readers take the same arguments; one reads the local store and the other the remote one.
    return retrieveData(
      request = request,
      dataStore = dataStore,
      canUseLocalData = localDataStore.hasData(request.key),
      localReader = { factory.retrieveLocalDataStore().getAllMatches(it.key!!, startDate, endDate, lang.toLanguageString().lowercase(), squadsIds) },
      remoteReader = { factory.retrieveRemoteDataStore().getAllMatches(it.key!!, startDate, endDate, lang.toLanguageString().lowercase(), squadsIds) },
      writer = ::saveMatches,
      mapper = { matches -> matches.map { mapper.mapFrom(it) } }
    )
  }

  override fun getLiveMatches(matchId: String, squadOptaId: String, fromDateTime: String, toDateTime: String, target: SportMatchSide, sport: Sport, emulated: Boolean): Flow<DataResponse<List<Match>>> {
    // Every response here, data or error, carries a remote REFRESH origin.
    val origin = DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH)

    val remoteDataStore = factory.retrieveRemoteDataStore()

    // Each emitted Either becomes a DataResponse, with failures logged alongside the squad id.
    // Entity lists are then mapped to domain matches, and other response kinds pass through
    // unchanged.
    return remoteDataStore
      .getMatches("", null, 1000, squadOptaId, fromDateTime, toDateTime, target, sport, emulated)
      .map { result ->
        result.fold(
          { failure ->
            Timber.e("[getLiveMatches]: error squadId=$squadOptaId when retrieve data $failure")
            DataResponse.Error(failure, origin)
          },
          { matches -> DataResponse.Data(matches, origin) }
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

    // The local read is retried under the rule given by LocalRetryPredicate.
    return localDataStore.getMatchById(id).retryInCase(LocalRetryPredicate())
      .map {
        // Only a refresh request sends the local result through MatchesFetchLambda; a left value
        // goes through FailureToLeftEither instead.
        if (dataRequest.refresh) {
          it.asyncFold(
            FailureToLeftEither(),
            MatchesFetchLambda(
              lang,
              dataRequest,
              this
            )::invoke
          )
        } else {
          // Without a refresh, the local result flows on unchanged.
          it
        }
      }.map { result ->
        result.fold(
          ExpiredLocalErrorMapper,
          { match ->
            // A match the refresh did not find gives no new data.
            val origin = DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_EXPIRED)
            // A found match is reported with a local NO_EXPIRED origin on both the refresh and the
            // non-refresh path; failures go through ExpiredLocalErrorMapper.
            match?.let { DataResponse.Data(mapper.mapFrom(it), origin) } ?: DataResponse.NoNewData(origin)
          }
        )
      }
  }

  override fun getMatchesBySeason(dataRequest: DataRequest, lang: Language, sport: Sport, squadOptaId: String, season: Season): Flow<DataResponse<List<Match>>> {
    // Squad id, sport string, season and lowercase language are joined by underscores, so each
    // squad, sport and season combination is cached under its own key.
    val key = "${squadOptaId}_${sport.toSportString()}_${season}_${lang.toLanguageString().lowercase()}"

    val request = Request.Builder<String>()
      .fromDataRequest(dataRequest)
      .key(key)
      .saveAfterGet(true)
      .clearBeforeSave(true)
      .build()

    val dataStore = factory.retrieveDataStore(request)

    val localDataStore = factory.retrieveLocalDataStore()

    // Only the reader arguments differ from getAllMatches: the season and the sport take the place
    // of the date range and the squad list.
    return retrieveData(
      request = request,
      dataStore = dataStore,
      canUseLocalData = localDataStore.hasData(request.key),
      localReader = { factory.retrieveLocalDataStore().getMatchesBySeason(it.key!!, lang.toLanguageString().lowercase(), sport, squadOptaId, season) },
      remoteReader = { factory.retrieveRemoteDataStore().getMatchesBySeason(it.key!!, lang.toLanguageString().lowercase(), sport, squadOptaId, season) },
      writer = ::saveMatches,
      mapper = { matches -> matches.map { mapper.mapFrom(it) } }
    )
  }

  // An empty list is not saved, so it never clears the matches already stored under the key;
  // null tells retrieveData that no save ran.
  private fun saveMatches(request: Request<String>, matches: List<MatchEntity>): Flow<Either<Failure, Success>>? =
    if (matches.isNotEmpty()) factory.retrieveLocalDataStore().save(request.key, request.clearBeforeSave, matches) else null
}
