/*
 * Contract that turns source text into nodes using an ordered rule list.
 */
package com.lorneza.sdk.core.ui.model.text

interface SpannableTextParser {
    fun parse(source: String, rules: List<SpannableTextRule>): Collection<SpannableTextNode>
}
