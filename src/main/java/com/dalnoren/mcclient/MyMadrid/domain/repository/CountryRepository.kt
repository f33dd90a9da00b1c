/*
 * Contract for the list of countries in a Language, emitted as Either a Failure or the list,
 * without any DataRequest.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow

interface CountryRepository {
    fun getCountries(language: Language): Flow<Either<Failure, List<Country>>>
}
