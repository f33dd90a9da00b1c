/*
 * Declares local storage for country lists per language. It has one read and one save that
 * replaces by key.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.Language

import kotlinx.coroutines.flow.Flow

interface CountryLocalSource: LocalSource {
    /**
     * Countries are looked up per language, and saved under that language's key.
     */
    fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>>
    /**
     * Unlike most saves in this package, this one has no clearBefore flag and needs a non-null
     * key. The caller must pass the key that matches the Language later used in getCountries.
     */
    fun saveCountries(key: String, items: List<CountryEntity>): Flow<Either<Failure, Success>>
}
