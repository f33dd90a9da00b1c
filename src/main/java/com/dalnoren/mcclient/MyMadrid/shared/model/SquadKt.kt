/*
 * Builds fixed Squad sets: ALL_SQUADS is the four IMPORTANT_SQUADS plus Squad.academySquads, and
 * FIRST_SQUADS leaves out CASTILLA.
 */
@file:JvmName("SquadKt")

package com.dalnoren.mcclient.MyMadrid.shared.model

val ALL_SQUADS: Set<Squad> = setOf(
    Squad.FIRST,
    Squad.WOMAN,
    Squad.CASTILLA,
    Squad.BASKET
) + Squad.academySquads

val IMPORTANT_SQUADS = setOf(
    Squad.FIRST,
    Squad.WOMAN,
    Squad.CASTILLA,
    Squad.BASKET
)

val FIRST_SQUADS = setOf(
    Squad.FIRST,
    Squad.WOMAN,
    Squad.BASKET
)

/**
 * Adds YOUTH_A to the four important squads.
 */
val LIVE_MANAGER_SQUADS = IMPORTANT_SQUADS.plus(Squad.YOUTH_A)
