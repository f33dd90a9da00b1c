/*
 * Copies country data between the stored form and the domain form, field for field, with no
 * conversion in either direction.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.CountryDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless, so one shared instance serves all callers; neither method reads its args.
 */
@Singleton
class CountryDbEntityMapper @Inject constructor() :
    Mapper<CountryDbEntity, CountryEntity> {
    /**
     * The arguments are positional, so their order must match the CountryEntity constructor.
     */
    override fun mapFrom(type: CountryDbEntity, vararg args: Any): CountryEntity =
        with(type) {
            CountryEntity(
                cca3Code,
                cca2Code,
                officialName,
                phonePrefix,
                phoneSuffixes,
                flag
            )
        }

    /**
     * Fills a new mutable database object field by field, and nulls pass through unchanged.
     */
    override fun mapTo(type: CountryEntity, vararg args: Any): CountryDbEntity =
        CountryDbEntity().apply {
            cca3Code = type.cca3Code
            cca2Code = type.cca2Code
            officialName = type.officialName
            phonePrefix = type.phonePrefix
            phoneSuffixes = type.phoneSuffixes
            flag = type.flag
        }
}
