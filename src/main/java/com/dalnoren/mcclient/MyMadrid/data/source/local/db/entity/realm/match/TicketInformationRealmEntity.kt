/*
 * Embedded Realm record named TicketInformation that groups ticket-sale details for its parent:
 * six optional CollectiveRealmEntity links, a PriceDateSaleLinkRealmEntity and a general-sale
 * label.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "TicketInformation")
open class TicketInformationRealmEntity : RealmObject() {
    /**
     * Every link starts as null, so a collective that is not present is left unset rather than
     * stored as an empty object.
     */
    var awardedMembersCollective: CollectiveRealmEntity? = null
    var clubMembersCollective: CollectiveRealmEntity? = null
    var generalPublicCollective: CollectiveRealmEntity? = null
    var generalSaleStartLabel: String? = null
    var madridistaPremiumCollective: CollectiveRealmEntity? = null
    var priceDateSaleLink: PriceDateSaleLinkRealmEntity? = null
    var seasonTicketHoldersCollective: CollectiveRealmEntity? = null
    var vipTicketsCollective: CollectiveRealmEntity? = null
}
