/*
 * Bundles the inputs for a season match query.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.LocalConfigurationStateStatic

/**
 * Leaving lang out reads LocalConfigurationStateStatic.language once, when the object is built. A
 * stored instance keeps that language even if the setting changes later.
 */
data class GetMatchesBySeasonUseCaseParams(
    val lang: Language = LocalConfigurationStateStatic.language,
    val sport: Sport,
    val squadOptaId: String,
    val season: Season
)
