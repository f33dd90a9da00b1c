package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

/**
 * Pairs a scorer's name with an optional list of that scorer's goals.
 */
class ScorerDbEntity {
    var name: String = ""
    var goals: List<ScorerGoalDbEntity>? = null
}
