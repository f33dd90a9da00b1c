/*
 * Loads the country list for a language from whichever store the factory picks for that language's
 * string, and maps each country entity to the domain model. When the chosen store is not the local
 * one, the countries inside each response, reached through Either.map, are also written into the
 * local store under the same language string before the response moves on.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.CountryEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.country.CountryDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.dalnoren.mcclient.MyMadrid.domain.repository.CountryRepository
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CountryDataRepository @Inject constructor(
    private val factory: CountryDataStoreFactory,
    private val mapper: CountryEntityMapper
) : CountryRepository {

    override fun getCountries(language: Language): Flow<Either<Failure, List<Country>>> {
        val languageString = language.toLanguageString()
        val dataStore = factory.retrieveDataStore(languageString)

        // The check uses identity (!==), so the save is skipped only when the factory hands back
        // the very same local store instance. Calling collect() is what runs the flow returned by
        // saveCountries; inside onEach it finishes before the response is emitted downstream.
        val flow = dataStore.getCountries(language)
            .onEach { response ->
                // Keep a local copy of countries that did not come from the local store
                if (dataStore !== factory.retrieveLocalDataStore()) {
                    response.map { countries ->
                        factory.retrieveLocalDataStore().saveCountries(languageString, countries).collect()
                    }
                }
            }

        // Three nested maps act on the flow, on each Either, and on the list, turning every entity
        // into a Country.
        return flow.map { value -> value.map { countries -> countries.map { mapper.mapFrom(it) } } }
    }
}
