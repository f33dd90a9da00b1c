/*
 * Declares the one country query that both the local and remote country stores answer: a flow of
 * either a Failure or the country list for a language.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow

interface CountryDataStore : DataStore {

    fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>>

}
