/*
 * Ticket details: an optional sale link entry, a general-sale start label and six optional
 * CollectiveEntity fields.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

/**
 * Every property defaults to null, so TicketInformationEntity() is valid.
 */
data class TicketInformationEntity(
  val priceDateSaleLink: PriceDateSaleLinkEntity? = null,
  val generalSaleStartLabel: String? = null,
  val vipTicketsCollective: CollectiveEntity? = null,
  val awardedMembersCollective: CollectiveEntity? = null,
  val seasonTicketHoldersCollective: CollectiveEntity? = null,
  val clubMembersCollective: CollectiveEntity? = null,
  val madridistaPremiumCollective: CollectiveEntity? = null,
  val generalPublicCollective: CollectiveEntity? = null,
)
