/*
 * Schedule for one scheduleDay and language; items starts as an empty list, so it is not null
 * until replaced.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class RMTVScheduleDbEntity : BaseDbEntity() {

    var scheduleDay: Long = 0

    var language: String = ""

    var items: List<RMTVScheduleItemDbEntity> = emptyList()

}
