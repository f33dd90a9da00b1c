/*
 * Copies a country entity's three- and two-letter codes, official name, phone prefix, phone
 * suffixes and flag into a domain Country. Converting back to an entity is not supported.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CountryEntityMapper @Inject constructor() : Mapper<CountryEntity, Country> {

    override fun mapFrom(type: CountryEntity, vararg args: Any): Country {
        // The arguments are positional, so their order must follow the Country constructor's
        // parameter order. If cca3Code and cca2Code share a type, swapping them would still
        // compile.
        return Country(
            type.cca3Code,
            type.cca2Code,
            type.officialName,
            type.phonePrefix,
            type.phoneSuffixes,
            type.flag
        )
    }

    override fun mapTo(type: Country, vararg args: Any): CountryEntity =
        throw UnsupportedOperationException()

}
