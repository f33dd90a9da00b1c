/*
 * Sealed base that turns the season, competition and match ids into the three match parameters. A
 * null id stays a null value, which FireBaseAnalyticsTracker sends as an empty string.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

sealed class MatchEvent(
    eventName: String,
    idSeason: String?,
    idCompetition: String?,
    idMatch: String?
) : CustomEvent(
    eventName,
    mapOf(
        CustomEventParamNames.EVENT_MATCH_ID_SEASON to idSeason,
        CustomEventParamNames.EVENT_MATCH_ID_COMPETITION to idCompetition,
        CustomEventParamNames.EVENT_MATCH_ID_MATCH to idMatch
    )
)
