/*
 * Remote contract for the country list in a given Language; the result comes as a flow of Either,
 * with a Failure on the left or the countries on the right.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow

interface CountryRemoteSource {
    /**
     * The countries for the language, inside Right.
     */
    fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>>
}
