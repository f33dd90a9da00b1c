/*
 * Holds the inputs for fetching all matches: a date range, a language and a squad id list.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic

data class GetAllMatchesUseCaseParam(
    val startDate: String,
    val endDate: String,
    val lang: Language = getLocalConfigurationStateStatic().language,
    val squadsIds: List<String> = emptyList()
)
