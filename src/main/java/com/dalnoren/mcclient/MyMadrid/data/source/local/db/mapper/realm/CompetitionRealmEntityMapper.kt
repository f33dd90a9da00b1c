/*
 * Converts a competition between its Realm and Db forms by copying each field one to one, and
 * gives the Realm side an extra composite uniqueId built from the Db id, squad and calendar name.
 * mapFrom never reads uniqueId, so it exists only on the Realm side and is rebuilt on every mapTo.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.CompetitionRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionRealmEntityMapper @Inject constructor() : Mapper<CompetitionRealmEntity, CompetitionDbEntity> {

    override fun mapFrom(type: CompetitionRealmEntity, vararg args: Any): CompetitionDbEntity {
        return CompetitionDbEntity().apply {
            createTimestamp = type.createTimestamp
            id = type.id
            optaId = type.optaId
            optaLegacyId = type.optaLegacyId
            name = type.name
            code = type.code
            country = type.country
            tournamentCalendarName = type.tournamentCalendarName
            tournamentCalendarOptaId = type.tournamentCalendarOptaId
            tournamentCalendarStartDateTime = type.tournamentCalendarStartDateTime
            tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime
            squadOptaId = type.squadOptaId
            order = type.order
            logo = type.logo
        }
    }

    override fun mapTo(type: CompetitionDbEntity, vararg args: Any): CompetitionRealmEntity {
        return CompetitionRealmEntity().apply {
            createTimestamp = type.createTimestamp
            // Joins id, squadOptaId and tournamentCalendarName with underscores, so one
            // competition id yields distinct values for each squad and calendar: id 12, squad s1
            // and calendar t1 give 12_s1_t1. Any null part is written as the text null.
            uniqueId = type.id.toString() + "_" + type.squadOptaId + "_" + type.tournamentCalendarName
            id = type.id
            optaId = type.optaId
            optaLegacyId = type.optaLegacyId
            name = type.name
            code = type.code
            country = type.country
            tournamentCalendarName = type.tournamentCalendarName
            tournamentCalendarOptaId = type.tournamentCalendarOptaId
            tournamentCalendarStartDateTime = type.tournamentCalendarStartDateTime
            tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime
            squadOptaId = type.squadOptaId
            order = type.order
            logo = type.logo
        }
    }

}
