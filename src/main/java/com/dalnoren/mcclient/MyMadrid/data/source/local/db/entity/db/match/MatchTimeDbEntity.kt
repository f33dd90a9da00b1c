package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

/**
 * Holds the elapsed match clock as a minute and a second, both starting at zero.
 */
class MatchTimeDbEntity {
    var minute: Int = 0
    var second: Int = 0
}
