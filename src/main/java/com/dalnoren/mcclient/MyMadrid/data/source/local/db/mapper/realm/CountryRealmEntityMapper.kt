package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.CountryDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mapper class used to transform from CountryRealmEntity (local database data layer) to CountryDbEntity (DB domain layer) and
 * vice versa
 */
@Singleton
class CountryRealmEntityMapper @Inject constructor() :
    Mapper<CountryRealmEntity, CountryDbEntity> {

    /**
     * Maps a CountryRealmEntity (local data layer) to a CountryDbEntity (domain layer).
     * @param type the CountryRealmEntity to be mapped
     * @return CountryDbEntity which is part of the local domain.
     */
    override fun mapFrom(type: CountryRealmEntity, vararg args: Any): CountryDbEntity {
        // Copies field for field; mapTo must set the same seven fields, or a value is lost when a
        // country is saved and read back.
        return CountryDbEntity().also {
            it.createTimestamp = type.createTimestamp
            it.cca3Code = type.cca3Code
            it.cca2Code = type.cca2Code
            it.officialName = type.officialName
            it.phonePrefix = type.phonePrefix
            // toList() copies the suffixes into a new List, so the returned entity does not hold
            // the RealmList itself.
            it.phoneSuffixes = type.phoneSuffixes.toList()
            it.flag = type.flag
        }
    }

    /**
     * Maps a CountryDbEntity (local domain layer) to CountryRealmEntity (data layer).
     * @param type CountryDbEntity to be mapped.
     * @return CountryRealmEntity in the data layer.
     */
    override fun mapTo(type: CountryDbEntity, vararg args: Any): CountryRealmEntity {
        // The Realm entity needs a RealmList, so the plain list is copied into one first; an empty
        // list gives an empty RealmList.
        val realmList = RealmList<String>()
        realmList.addAll(type.phoneSuffixes)
        return CountryRealmEntity().also {
            it.createTimestamp = type.createTimestamp
            it.cca3Code = type.cca3Code
            it.cca2Code = type.cca2Code
            it.officialName = type.officialName
            it.phonePrefix = type.phonePrefix
            it.phoneSuffixes = realmList
            it.flag = type.flag
        }
    }
}
