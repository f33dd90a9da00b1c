package com.lorneza.sdk.core.ui.component.nativeHtml

/**
 * Maps an ordered-list type attribute to a list kind with case-sensitive matching, so "a" and "A"
 * differ and any other value gives UNORDERED.
 */
internal fun String.toHtmlListKind() = when (this) {
    "1" -> HtmlListKind.ORDERED_NUMBER_ORDINALS
    "a" -> HtmlListKind.ORDERED_LETTER_LOWERCASE
    "A" -> HtmlListKind.ORDERED_LETTER_UPPERCASE
    "i" -> HtmlListKind.ORDERED_NUMBER_ROMAN_LOWERCASE
    "I" -> HtmlListKind.ORDERED_NUMBER_ROMAN_UPPERCASE
    else -> HtmlListKind.UNORDERED
}
