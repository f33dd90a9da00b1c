/*
 * Loads competitions for a year, language and set of squads through the shared retrieveData
 * helper, using a cache key built from those inputs. The same key, the lowercased language, the
 * year and the squad ids are passed to both the local and remote store queries. Fetched entities
 * are saved locally under that key, and a local hasData check on the key is also passed to the
 * helper.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionLocalDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRepository
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.core.shared.extension.ifNotBlank
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CompetitionDataRepository @Inject constructor(
        private val competitionDataStoreFactory: CompetitionDataStoreFactory,
        val competitionEntityMapper: CompetitionEntityMapper
) : DataRepository(), CompetitionRepository {

    override fun getCompetitionsByYear(dataRequest: DataRequest, language: Language, year: Int, squadsIds: List<String>): Flow<DataResponse<List<Competition>>> {

        // Lowercasing keeps both the cache key and the store queries consistent for a given
        // language.
        val lang = language.toLanguageString().lowercase()

        // Cache key: squads (when present), year and language
        val key: String = squadsIds.joinToString(";").ifNotBlank { "${it}_" } + "${year}_$lang"
        // The computed key replaces any key that comes from the incoming dataRequest.
        val request = Request.Builder<String>().fromDataRequest(dataRequest)
                .key(key)
                .saveAfterGet(true)
                .clearBeforeSave(true)
                .build()

        val dataStore = competitionDataStoreFactory.retrieveDataStore(request)
        // Casting to CompetitionLocalDataStore is needed for hasData and the local
        // getCompetitionsByYear. The save callback writes the entities under the same key that
        // hasData checks.
        return retrieveData(
                request,
                dataStore,
                (competitionDataStoreFactory.retrieveLocalDataStore() as CompetitionLocalDataStore).hasData(request.key as String),
                {
                    (competitionDataStoreFactory.retrieveLocalDataStore() as CompetitionLocalDataStore)
                            .getCompetitionsByYear(key, lang, year, squadsIds)
                },
                {
                    // The remote store is used without a cast, so its own type already declares
                    // getCompetitionsByYear.
                    competitionDataStoreFactory.retrieveRemoteDataStore()
                            .getCompetitionsByYear(key, lang, year, squadsIds)
                },
                { _, competitionEntities ->
                    (competitionDataStoreFactory.retrieveLocalDataStore() as CompetitionLocalDataStore).save(
                            key,
                            true,
                            competitionEntities
                    )
                },
                { competitionEntities ->
                    competitionEntities.mapNotNull {
                        // mapNotNull leaves out any entity for which the mapper returns null, so
                        // the result can be shorter than the fetched list.
                        competitionEntityMapper.mapFrom(it)
                    }
                }
        )
    }
}
