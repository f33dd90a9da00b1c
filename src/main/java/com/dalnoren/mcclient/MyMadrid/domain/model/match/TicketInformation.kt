/*
 * Match ticket details, Parcelable for passing between Android components; every field has a
 * default, and collectives may be null or empty.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketInformation(
    val priceDateSaleLink: PriceDateSaleLink? = null,
    val generalSaleStartLabel: String? = null,
    val collectives: List<Collective>? = emptyList(),
    val vipCollective: Collective? = null
): Parcelable
