/*
 * Turns a stored competition entity into the domain Competition by copying its ten fields
 * unchanged. Only that direction works, and the reverse call throws.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper.competition

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionEntityMapper @Inject constructor() :
    Mapper<CompetitionEntity, Competition> {
    override fun mapFrom(type: CompetitionEntity, vararg args: Any): Competition {
        return Competition(
            id = type.id,
            optaId = type.optaId,
            optaLegacyId = type.optaLegacyId,
            name = type.name,
            code = type.code,
            country = type.country,
            season = type.season,
            squadOptaId = type.squadOptaId,
            logo = type.logo,
            order = type.order,

        )
    }

    /**
     * Calling this always throws UnsupportedOperationException, so no CompetitionEntity is ever
     * built from a Competition here.
     */
    override fun mapTo(type: Competition, vararg args: Any): CompetitionEntity {
        throw UnsupportedOperationException()
    }

}
