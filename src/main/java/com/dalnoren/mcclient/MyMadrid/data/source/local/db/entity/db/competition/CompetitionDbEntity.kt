/*
 * Holds a competition as mutable properties; optional details start as null, while id, optaId,
 * name and squadOptaId start as empty strings and are never null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class CompetitionDbEntity: BaseDbEntity() {
    var optaLegacyId: String? = null
    var code: String? = null
    var country: String? = null
    var tournamentCalendarOptaId: String? = null
    var tournamentCalendarName: String? = null
    /**
     * The start and end are stored as nullable Long values, not strings.
     */
    var tournamentCalendarStartDateTime: Long? = null
    var tournamentCalendarEndDateTime: Long? = null
    var logo: String? = null
    var order: Int? = null

    /* Entity id */
    var id: String = ""
    var optaId: String = ""
    var name: String = ""
    var squadOptaId: String = ""
}
