/*
 * Fetches the country list for a language from a fixed per-language JSON path and turns each item
 * into a CountryEntity. getCountries picks the path through getCountryFilePathFromLanguage, calls
 * CountryService, and maps the success value with CountryApiEntityMapper. The request and the
 * mapping run on the injected IO dispatcher, and only when the Flow is collected.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CountryApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CountryService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CountryRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CountryRemoteSourceImpl @Inject constructor(
    private val service: CountryService,
    val mapper: CountryApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : CountryRemoteSource {

    /**
     * As a when expression with no else branch, it must cover every Language value, so adding a
     * language fails to compile until a path is added here.
     */
    private fun getCountryFilePathFromLanguage(language: Language): String =
        when (language) {
            Language.SPANISH -> "master-data-private/shared/country-es-es.json"
            Language.ENGLISH -> "master-data-private/shared/country-en-us.json"
        }

    override fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>> {
        return flow {
            emit(service.getCountries(getCountryFilePathFromLanguage(language)).map { it.map { country -> mapper.mapFrom(country) } })
        }
            .flowOn(ioDispatcher)
    }

}
