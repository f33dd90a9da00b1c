/*
 * Turns a MatchAreaSection into its event name, so Timeline gives partido_timeline, and passes the
 * season, competition and match ids on to MatchEvent.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class ChangeMatchAreaSectionEvent(
    section: MatchAreaSection,
    idSeason: String?,
    idCompetition: String?,
    idMatch: String?
) : MatchEvent(
    when (section) {
        /**
         * The when covers every section, so a new enum value won't compile until mapped here.
         */
        MatchAreaSection.Highlights -> CustomEventNames.MATCH_AREA_HIGHLIGHTS
        MatchAreaSection.Timeline -> CustomEventNames.MATCH_AREA_TIMELINE
        MatchAreaSection.Summary -> CustomEventNames.MATCH_AREA_SUMMARY
    },
    idSeason,
    idCompetition,
    idMatch)
