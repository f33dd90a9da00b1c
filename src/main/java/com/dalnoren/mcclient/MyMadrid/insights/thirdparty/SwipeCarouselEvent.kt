/*
 * Match event named partido_carrusel, forwarding the season, competition and match identifiers.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class SwipeCarouselEvent(idSeason: String?, idCompetition: String?, idMatch: String?) : MatchEvent("partido_carrusel", idSeason, idCompetition, idMatch)
