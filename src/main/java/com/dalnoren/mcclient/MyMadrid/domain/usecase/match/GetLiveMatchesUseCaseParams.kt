/*
 * Holds the inputs for a live match query: ids, sport, side, time window, language and an emulated
 * flag.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic

data class GetLiveMatchesUseCaseParams(
    val matchId: String,
    val squadOptaId: String,
    val lang: Language = getLocalConfigurationStateStatic().language,
    val sport: Sport,
    val target: SportMatchSide,
    val fromDateTime: String,
    val toDateTime: String,
    val emulated: Boolean
)
