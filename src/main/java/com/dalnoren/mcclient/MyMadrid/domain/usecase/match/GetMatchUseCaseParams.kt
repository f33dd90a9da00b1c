/*
 * Holds the id of the match to fetch and a language that defaults to the local configuration's
 * current language on each construction.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic

data class GetMatchUseCaseParams(val matchId: String, val lang: Language = getLocalConfigurationStateStatic().language)
