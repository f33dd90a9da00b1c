package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import java.util.Date

/**
 * Los datos usados para obtener la información de un partido.
 * @param idSeason La temporada.
 * @param idCompetition El ID de la competición
 * @param idMatch El ID del partido.
 * @param matchDate La fecha del mismo.
 */
data class MatchAreaSheetLogicParams(
    val idSeason: String,
    val idCompetition: String,
    val idMatch: String,
    val matchDate: Date?
)
