/*
 * Plain pair of an extra-time number and an id, both strings.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

data class ScoreExtraTimeEntity(
    val number: String,
    val id: String
)
