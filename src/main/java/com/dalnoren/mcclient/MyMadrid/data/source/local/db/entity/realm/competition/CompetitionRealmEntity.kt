/*
 * Stores a competition as a Realm object under the schema name "Competition", keyed by uniqueId
 * rather than id. optaId, optaLegacyId and squadOptaId are indexed to speed up queries on them.
 * Nullable fields may be left unset, while non-null strings default to empty.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass(name = "Competition")
open class CompetitionRealmEntity : RealmObject(), BaseRealmEntity {
    var code: String? = null
    var country: String? = null
    @Index
    var optaId: String = ""
    @Index
    var optaLegacyId: String? = null
    var name: String = ""
    var logo: String? = null
    var tournamentCalendarEndDateTime: Long? = null
    var tournamentCalendarName: String? = null
    var tournamentCalendarOptaId: String? = null
    var tournamentCalendarStartDateTime: Long? = null
    var order: Int? = null
    /**
     * As the required primary key, uniqueId must be non-null and distinct for each stored row,
     * whereas id is required but may repeat.
     */
    @PrimaryKey
    @Required
    var uniqueId: String = ""
    @Required
    var id: String = ""
    @Index
    var squadOptaId: String = ""
    /**
     * Overrides the BaseRealmEntity property and stays 0 until a caller assigns it.
     */
    override var createTimestamp: Long = 0L
}
