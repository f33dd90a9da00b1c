/*
 * Holds the single news query input, the language.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.news

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.LocalConfigurationStateStatic

/**
 * The default is evaluated on each construction that omits the argument.
 */
data class GetNewsUseCaseParams(
    val language: Language = LocalConfigurationStateStatic.language
)
