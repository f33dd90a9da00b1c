/*
 * Maps the SDK Language enum to locale tags, analytics codes, string resources, sponsor URLs and
 * terms file names. The nullable-receiver helpers fall back to English; the others must list both
 * languages.
 */
@file:JvmName("LanguageKt")

package com.dalnoren.mcclient.MyMadrid.shared.extension

import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.lorneza.sdk.core.shared.model.Language

/**
 * Null or any non-Spanish value yields "en-US". A null receiver is allowed here, unlike toIsoCode,
 * which takes a non-null Language and has no fallback branch.
 */
fun Language?.toLanguageString() = when (this) {
    Language.SPANISH -> "es-ES"
    else -> "en-US"
}

fun Language?.toAdobeCodeString() = when (this) {
    Language.SPANISH -> "es"
    else -> "en"
}

internal fun Language.toIsoCode(): String {
    return when (this) {
        Language.SPANISH -> "es-ES"
        Language.ENGLISH -> "en-US"
    }
}

@StringRes
fun Language.toStringResource(): Int = when (this) {
    Language.ENGLISH -> R.string.MISC_LANGUAGE_ENGLISH
    Language.SPANISH -> R.string.MISC_LANGUAGE_SPANISH
}

// Compiled resource ids of the Spanish and English language resources
fun getLanguageResourceFrom(language: Language): Int {
    return when (language) {
        Language.SPANISH -> 2131886093
        Language.ENGLISH -> 2131886092
    }
}

fun Language.toSponsorUrl(sponsor: Sponsor): String = when (this) {
    Language.ENGLISH -> sponsor.redirectUrlEn
    Language.SPANISH -> sponsor.redirectUrlEs
}

/**
 * For example, SPANISH with the default base gives "terms_and_conditions_es".
 */
fun Language.toTermsFileName(baseFileName: String = "terms_and_conditions") = when (this) {
    Language.ENGLISH -> "${baseFileName}_en"
    Language.SPANISH -> "${baseFileName}_es"
}
