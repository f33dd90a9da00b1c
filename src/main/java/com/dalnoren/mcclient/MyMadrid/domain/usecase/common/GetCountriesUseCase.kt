/*
 * Fetches the list of countries for a language through the injected repository and returns its
 * flow of failure-or-list results unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.common

import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.dalnoren.mcclient.MyMadrid.domain.repository.CountryRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCountriesUseCase @Inject constructor(
    private val repository: CountryRepository
) {
    /**
     * Takes the typed Language rather than a string.
     */
    operator fun invoke(language: Language): Flow<Either<Failure, List<Country>>> =
        repository.getCountries(language)
}
