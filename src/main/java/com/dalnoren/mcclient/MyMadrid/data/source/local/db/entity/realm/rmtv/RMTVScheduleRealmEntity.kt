/*
 * Top-level Realm record for a schedule, keyed by a string id and tagged with a language and a day
 * value; its entries are embedded items kept in an ordered list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@StabilityInferred(parameters = 0)
@RealmClass(name = "RMTVSchedule")
open class RMTVScheduleRealmEntity : RealmObject(), BaseRealmEntity {

    override var createTimestamp: Long = 0L

    @PrimaryKey
    var id: String = ""
    var language: String = ""

    /**
     * Indexed so that queries filtering by day need not scan every schedule.
     */
    @Index
    var scheduleDay: Long = 0L

    var items: RealmList<RMTVScheduleItemRealmEntity> = RealmList()
}
