/*
 * Pairs an optional home booking with an optional away booking.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class CardEntry(val homeCard: Card?, val awayCard: Card?)
