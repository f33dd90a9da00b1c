/*
 * Stores one match as a Realm object under the schema name Match, keyed by id, with optaId and
 * optaLegacyId indexed for quick queries on those fields. Time and periods are embedded records;
 * competition, contestants, venue and ticket data come from other Realm classes.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Realm needs the class to be open so it can subclass it; the name argument fixes the stored class
 * name as Match.
 */
@RealmClass(name = "Match")
open class MatchRealmEntity : RealmObject(), BaseRealmEntity {

    /**
     * Primary key, so each stored match needs a distinct id, and an update write replaces the
     * match that has the same id.
     */
    @PrimaryKey
    var id: String = ""
    var sport: String = ""
    @Index
    var optaId: String? = null
    @Index
    var optaLegacyId: String? = null
    var cartoExternalId: String? = null
    var evratoExternalId: String? = null
    var week: String? = null
    var weekAsText: String? = null
    var description: String = ""
    var subtitle: String? = null
    var gender: String = ""
    var competition: CompetitionMatchRealmEntity? = null
    var contestants: RealmList<ContestantRealmEntity> = RealmList()
    var dateTime: Long = 0
    var matchTime: MatchTimeRealmEntity? = null
    var status: String = ""
    var venue: VenueRealmEntity? = null
    var isScheduled: Boolean = false
    var ticketsLink: String? = null
    var vipTicketsLink: String? = null
    var vipTickets: Boolean = false
    var ticketInformation: TicketInformationRealmEntity? = null
    var canBuyTicket: Boolean = false
    var periods: RealmList<PeriodRealmEntity>? = null
    override var createTimestamp: Long = 0
}
