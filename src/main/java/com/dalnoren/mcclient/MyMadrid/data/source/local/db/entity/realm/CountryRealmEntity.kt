/*
 * Realm-stored country saved under the schema name Country, keyed by cca3Code, with
 * createTimestamp supplied for BaseRealmEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "Country")
open class CountryRealmEntity : RealmObject(), BaseRealmEntity {

    /**
     * As the primary key, each stored Country must have a distinct cca3Code.
     */
    @PrimaryKey
    var cca3Code: String = ""

    var cca2Code: String = ""

    var officialName: String = ""

    var phonePrefix: String = ""

    /**
     * Created eagerly so a new object's list is not null before Realm manages it.
     */
    var phoneSuffixes: RealmList<String> = RealmList()

    var flag: String = ""

    override var createTimestamp: Long = 0

}
