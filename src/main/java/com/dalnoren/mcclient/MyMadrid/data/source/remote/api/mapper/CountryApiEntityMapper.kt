/*
 * Copies a country API response into a CountryEntity field by field; the mapper supports only that
 * direction.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.CountryApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Having no fields, the single injected instance can be shared by any caller.
 */
@Singleton
class CountryApiEntityMapper @Inject constructor() :
    Mapper<CountryApiEntityResponse, CountryEntity> {

    /**
     * Fields are copied without defaults.
     */
    override fun mapFrom(type: CountryApiEntityResponse, vararg args: Any): CountryEntity =
        CountryEntity(
            cca3Code = type.cca3Code,
            cca2Code = type.cca2Code,
            officialName = type.officialName,
            phonePrefix = type.phonePrefix,
            phoneSuffixes = type.phoneSuffixes,
            flag = type.flag
        )

    /**
     * Entities are never converted back; any call throws UnsupportedOperationException.
     */
    override fun mapTo(type: CountryEntity, vararg args: Any): CountryApiEntityResponse =
        throw UnsupportedOperationException()
}
