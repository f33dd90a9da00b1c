/*
 * Bundles the competitions lookup arguments; lang defaults to the static configuration's language,
 * read whenever an instance is built.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.competition

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

data class GetCompetitionsUseCaseParams(
    val lang: Language = localConfigurationStateStatic.language,
    val year: Int,
    val squadsIds: List<String>
)
