package com.lorneza.sdk.core.ui.model.text

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * A pattern that recognises one kind of span at the start of the remaining text, and the decoration
 * its text gets. match keeps its matcher, so parse and matcher read the last match.
 */
class SpannableTextRule(
    private val pattern: Pattern,
    private val decoration: SpannableTextDecoration? = null,
) {
    lateinit var matcher: Matcher
        private set

    fun match(source: CharSequence): Boolean {
        matcher = pattern.matcher(source)
        return matcher.find()
    }

    /**
     * Node of the last match: the pattern's first group when it has one (the text between the
     * tags), otherwise the whole match.
     */
    fun parse(): SpannableTextNode = SpannableTextNode(
        source = if (matcher.groupCount() > 0) matcher.group(1).orEmpty() else matcher.group(),
        decoration = decoration,
    )

    override fun toString() = "SpannableTextRule(pattern=${pattern.pattern()})"
}

fun Pattern.toRule(decoration: SpannableTextDecoration? = null): SpannableTextRule =
    SpannableTextRule(this, decoration)
