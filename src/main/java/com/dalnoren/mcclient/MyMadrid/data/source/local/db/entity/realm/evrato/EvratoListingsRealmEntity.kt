package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Stored under the Realm name "EvratoListings", so renaming this Kotlin class leaves the schema
 * unchanged.
 */
@StabilityInferred(parameters = 0)
@RealmClass(name = "EvratoListings")
open class EvratoListingsRealmEntity : RealmObject(), BaseRealmEntity {

    @PrimaryKey
    var id: String = ""

    /**
     * Embedded object, owned by this listing and deleted with it.
     */
    var project: EvratoProjectRealmEntity? = null
    var events: RealmList<EvratoEventRealmEntity>? = null

    override var createTimestamp: Long = 0

}
