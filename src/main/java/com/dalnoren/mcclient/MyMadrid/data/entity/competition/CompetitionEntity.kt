/*
 * Holds one competition record as an immutable data class; only id, optaId and name are required,
 * and every other field may be null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition

import com.dalnoren.mcclient.MyMadrid.shared.model.Season

data class CompetitionEntity(
    val id: String,
    val optaId: String,
    val optaLegacyId: String?,
    val name: String,
    val code: String?,
    val country: String?,
    val season: Season?,
    val squadOptaId: String?,
    val order: Int?,
    val logo: String?
)
