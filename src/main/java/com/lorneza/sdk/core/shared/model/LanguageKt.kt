/*
 * Builds a language-specific file name. For example, SPANISH with the default base gives
 * "terms_and_conditions_es".
 */
package com.lorneza.sdk.core.shared.model

fun Language.toTermsFileName(baseFileName: String = "terms_and_conditions"): String {
    val sufixLanguage = when (this) {
        Language.SPANISH -> "es"
        Language.ENGLISH -> "en"
    }
    return "${baseFileName}_$sufixLanguage"
}
