/*
 * Embedded match period with a required id, a start time, and an optional end time and length.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass(embedded = true, name = "Period")
open class PeriodRealmEntity : RealmObject() {

    @Required
    var id: String = ""
    var startDateTime: Long = 0
    var endDateTime: Long? = null
    var lengthTime: String? = null
}
