package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

/**
 * Records one goal by its minute, kept as text, and an optional type.
 */
class ScorerGoalDbEntity {
    var minute: String = ""
    var type: String? = null
}
