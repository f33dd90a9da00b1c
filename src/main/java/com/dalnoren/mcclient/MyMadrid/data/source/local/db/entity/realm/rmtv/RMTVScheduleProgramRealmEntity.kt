/*
 * Embedded Realm record holding a program's content text and five boolean flags, each false by
 * default, stored inside a parent object such as a schedule entry.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@StabilityInferred(parameters = 0)
@RealmClass(name = "RMTVScheduleProgram", embedded = true)
open class RMTVScheduleProgramRealmEntity : RealmObject() {

    var content: String = ""
    var isLive: Boolean = false
    var audioDescribed: Boolean = false
    var signed: Boolean = false
    var dual: Boolean = false
    var subtitled: Boolean = false
}
