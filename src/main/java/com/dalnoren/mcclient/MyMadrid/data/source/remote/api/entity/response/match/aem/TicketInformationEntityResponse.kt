/*
 * Holds a match's ticket information for kotlinx.serialization decoding: an optional sale link, a
 * general-sale start label and one optional collective entry for each buyer group.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any key still decodes, and the
 * missing group reads as null.
 */
@Serializable
data class TicketInformationEntityResponse(
    val priceDateSaleLink: PriceDateSaleLinkEntityResponse? = null,
    val generalSaleStartLabel: String? = null,
    val vipTicketsCollective: CollectiveEntityResponse? = null,
    val awardedMembersCollective: CollectiveEntityResponse? = null,
    val seasonTicketHoldersCollective: CollectiveEntityResponse? = null,
    val clubMembersCollective: CollectiveEntityResponse? = null,
    val madridistaPremiumCollective: CollectiveEntityResponse? = null,
    val generalPublicCollective: CollectiveEntityResponse? = null
)
