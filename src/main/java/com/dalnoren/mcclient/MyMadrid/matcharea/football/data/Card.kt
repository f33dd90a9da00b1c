/*
 * One booking record: the carded player, the card colour and the minute, each optional.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class Card(val playerId: String?, val playerName: String?, val cardType: CardType?, val minute: Int?)
