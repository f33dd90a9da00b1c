/*
 * Holds one display item for a competition match: its highlight flag plus nullable background,
 * player image, shirt number, merchandise and competition image values, as built by
 * NextGamesPlaceholderItemDataMapper.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

class NextGamesPlaceholderItemData(val match: CompetitionMatch,
                                   val isHighlighted: Boolean,
                                   val backgroundUrl: String?,
                                   val playerImageUrl: String?,
                                   val playerShirtNumber: String?,
                                   val playerMerchUrl: String?,
                                   val competitionImageUrl: String?) {

}
