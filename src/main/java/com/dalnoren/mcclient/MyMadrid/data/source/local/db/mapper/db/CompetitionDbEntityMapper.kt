/*
 * Converts competitions between the domain entity and the database entity, in both directions.
 * mapFrom copies fields one to one and decodes the stored tournament calendar name into a Season,
 * giving null when the name is null; mapTo reverses this by encoding the season into that name.
 * Neither method reads the vararg arguments, and the mapper keeps no state.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@StabilityInferred(parameters = 1)
class CompetitionDbEntityMapper @Inject constructor(

) : Mapper<CompetitionDbEntity, CompetitionEntity> {

    override fun mapFrom(type: CompetitionDbEntity, vararg args: Any): CompetitionEntity {

        return CompetitionEntity(
            id = type.id,
            optaId = type.optaId,
            optaLegacyId = type.optaLegacyId,
            name = type.name,
            code = type.code,
            country = type.country,
            season = type.tournamentCalendarName?.let {
                Season.decodeString(it)
            },
            squadOptaId = type.squadOptaId,
            logo = type.logo,
            order = type.order
        )
    }

    override fun mapTo(type: CompetitionEntity, vararg args: Any): CompetitionDbEntity {
        return CompetitionDbEntity().apply {
            this.id = type.id
            this.optaId = type.optaId
            this.optaLegacyId = type.optaLegacyId
            this.name = type.name
            this.code = type.code
            this.country = type.country
            // The domain entity has no field for the calendar id or dates, so they are always
            // written as null.
            this.tournamentCalendarOptaId = null
            this.tournamentCalendarName = type.season?.encodeString()
            this.tournamentCalendarStartDateTime = null
            this.tournamentCalendarEndDateTime = null
            // A null squad id becomes an empty string, so a round trip returns "" rather than
            // null.
            this.squadOptaId = type.squadOptaId ?: ""
            this.logo = type.logo
            this.order = type.order
        }
    }
}
