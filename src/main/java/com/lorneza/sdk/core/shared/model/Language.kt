package com.lorneza.sdk.core.shared.model

/**
 * Languages the app is shown in.
 */
enum class Language {
    SPANISH,
    ENGLISH,
}
