/*
 * Serves the country list for a language from the local database and stores new lists through the
 * shared base source. getCountries looks rows up under the language's string form and maps each
 * database entity to a CountryEntity. saveCountries hands the list to the base class's saveData
 * with clearing turned on.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CountryDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.CountryDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CountryDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CountryLocalSource
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.model.Language
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class CountryLocalSourceImpl @Inject constructor(
    private val countryDao: CountryDbDao,
    files: Files.App,
    private val countryMapper: CountryDbEntityMapper,
) : BaseLocalDbSourceImpl<CountryRealmEntity, CountryDbEntity, CountryEntity>(
    countryDao, countryMapper
), CountryLocalSource {

    /**
     * The language becomes the lookup key through toLanguageString, so reads and saves must use
     * the same string. The outer map handles each emission of the DAO flow, the middle map
     * converts the list carried by the Either, and the inner map converts each country with
     * countryMapper.
     */
    override fun getCountries(language: Language): Flow<Either<Failure, List<CountryEntity>>> =
        countryDao.findByKey(language.toLanguageString()).map {
            it.map { list -> list.map { country -> countryMapper.mapFrom(country) } }
        }

    /**
     * Replaces the countries stored under key (the language string).
     */
    override fun saveCountries(key: String, items: List<CountryEntity>): Flow<Either<Failure, Success>> =
        saveData(key, true, items)
}
