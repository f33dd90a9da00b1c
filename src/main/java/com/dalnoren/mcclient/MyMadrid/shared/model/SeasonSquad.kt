/*
 * Pairs one Season with one Squad; equal when both parts match.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

data class SeasonSquad(
    val season: Season,
    val squad: Squad
)
