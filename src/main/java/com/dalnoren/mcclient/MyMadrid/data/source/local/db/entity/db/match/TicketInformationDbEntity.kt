/*
 * Holds a match's ticket information as a BaseDbEntity subclass, built from nested price and
 * collective entities.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

/**
 * Database entity, represents "ticketInformation" entity.
 */
class TicketInformationDbEntity: BaseDbEntity(){
    var priceDateSaleLink: PriceDateSaleLinkDbEntity? = null
    var generalSaleStartLabel: String? = null
    /**
     * These six properties share CollectiveDbEntity and differ only by name. Each starts null and
     * is set on its own, so each needs its own null check.
     */
    var vipTicketsCollective: CollectiveDbEntity? = null
    var awardedMembersCollective: CollectiveDbEntity? = null
    var seasonTicketHoldersCollective: CollectiveDbEntity? = null
    var clubMembersCollective: CollectiveDbEntity? = null
    var madridistaPremiumCollective: CollectiveDbEntity? = null
    var generalPublicCollective: CollectiveDbEntity? = null
}
