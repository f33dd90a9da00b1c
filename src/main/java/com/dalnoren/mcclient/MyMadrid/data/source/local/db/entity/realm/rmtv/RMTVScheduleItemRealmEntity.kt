/*
 * Embedded Realm record for one schedule entry; it has no identity of its own and exists only
 * inside a parent object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@StabilityInferred(parameters = 0)
@RealmClass(name = "RMTVScheduleItem", embedded = true)
open class RMTVScheduleItemRealmEntity : RealmObject() {

    var hour: Long = 0L
    var description: String = ""
    var ageClassification: String? = null
    /**
     * Also embedded, so it is stored within this entry.
     */
    var program: RMTVScheduleProgramRealmEntity? = null
}
