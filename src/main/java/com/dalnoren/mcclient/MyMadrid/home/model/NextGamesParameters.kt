/*
 * Carries optional settings for a next-games view: previous and next match counts, two background
 * images, a highlighted match date with its image, a skip-today flag, a list of player strings and
 * competition images.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import java.util.Date

class NextGamesParameters(val numberOfPreviousMatches: Int?,
                          val numberOfNextMatches: Int?,
                          val backgroundImageUrl: String?,
                          val previousBackgroundImageUrl: String?,
                          val highlightedMatch: Date?,
                          val skipTodayMatch: Boolean?,
                          val highlightedMatchImage: String?,
                          val players: List<String>?,
                          val competitionsImages: List<CompetitionImage>?)
{
    companion object {

        /**
         * A single shared instance with all nine fields null, so code reading any field must
         * handle its absence.
         */
        val EMPTY =
            NextGamesParameters(null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null)
    }
}
