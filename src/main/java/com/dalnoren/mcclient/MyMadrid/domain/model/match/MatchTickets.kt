/*
 * Derives ticket availability for a Match.
 */
@file:JvmName("MatchKt")

package com.dalnoren.mcclient.MyMadrid.domain.model.match

import com.dalnoren.mcclient.MyMadrid.shared.model.isNextOrPreMatch
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank

/**
 * Requires a status passing isNextOrPreMatch, plus either canBuyTicket or vipTickets with its
 * matching link passing isNotNullAndNotBlank.
 */
fun Match.canReallyBuyTicket(): Boolean =
    this.status.isNextOrPreMatch() && ((this.canBuyTicket && this.ticketsLink.isNotNullAndNotBlank()) || (this.vipTickets && this.vipTicketsLink.isNotNullAndNotBlank()))
