package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

/**
 * Describes one match period. endDateTime stays null until an end is recorded.
 */
class PeriodDbEntity {
    var id: String = ""
    var startDateTime: Long = 0
    var endDateTime: Long? = null
    var lengthTime: String? = null
}
