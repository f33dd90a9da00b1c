package com.lorneza.sdk.core.ui.component.nativeHtml

/**
 * How the items of an html list are marked: bullets, or numbers/letters in the given style.
 */
enum class HtmlListKind {
    UNORDERED,
    ORDERED_NUMBER_ORDINALS,
    ORDERED_LETTER_LOWERCASE,
    ORDERED_LETTER_UPPERCASE,
    ORDERED_NUMBER_ROMAN_LOWERCASE,
    ORDERED_NUMBER_ROMAN_UPPERCASE,
}
