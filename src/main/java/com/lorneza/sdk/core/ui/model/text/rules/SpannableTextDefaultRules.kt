/*
 * Builds the default list of regex rules that turn tagged markup into styled spans: bold, email,
 * phone and URL tags, plus a fallback rule for plain text. Each tag pattern is anchored with ^, so
 * it can match only at the start of the input it is given. Its lazy group captures the inner text
 * up to the first matching closing tag. Link styles receive the caller's property for their key.
 */
package com.lorneza.sdk.core.ui.model.text.rules

import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.model.text.SpannableTextRule
import com.lorneza.sdk.core.ui.model.text.getOrNull
import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import com.lorneza.sdk.core.ui.model.text.toRule
import com.lorneza.sdk.core.ui.model.text.properties.SpannableTextDefaultProperties
import com.lorneza.sdk.core.ui.model.text.styles.SpannableTextDefaultStyles
import kotlinx.collections.immutable.ImmutableList
import java.util.regex.Pattern

object SpannableTextDefaultRules {
    /**
     * The lazy [\s\S]+? spans line breaks but stops at the first </b>, so in "<b>a</b> <b>c</b>"
     * it matches only "<b>a</b>".
     */
    private val boldPattern: Pattern = Pattern.compile("^<b>([\\s\\S]+?)</b>")
    private val emailPattern: Pattern = Pattern.compile("^<email>([\\s\\S]+?)</email>")
    private val phonePattern: Pattern = Pattern.compile("^<phone>([\\s\\S]+?)</phone>")
    private val urlPattern: Pattern = Pattern.compile("^<url>([\\s\\S]+?)</url>")
    // Plain text up to the next symbol, line break or "word:" sequence
    private val textPattern: Pattern =
        Pattern.compile("^[\\s\\S]+?(?=[^0-9A-Za-z\\s\\u00c0-\\uffff]|\\n| {2,}\\n|\\w+:\\S|$)")

    /**
     * The properties list may be null and is handed as-is to getOrNull. The text rule, which has
     * no style, is listed last, after the four tag rules. This is composable because the styles
     * read theme colours.
     */
    @Composable
    fun toList(properties: ImmutableList<SpannableTextProperty>? = null): List<SpannableTextRule> = listOf(
        boldPattern.toRule(
            SpannableTextDefaultStyles.emphasis.bold()
        ),

        emailPattern.toRule(
            SpannableTextDefaultStyles.links.email(properties.getOrNull(SpannableTextDefaultProperties.Key.EMAIL))
        ),

        phonePattern.toRule(
            SpannableTextDefaultStyles.links.phone(properties.getOrNull(SpannableTextDefaultProperties.Key.PHONE))
        ),

        urlPattern.toRule(
            SpannableTextDefaultStyles.links.url(properties.getOrNull(SpannableTextDefaultProperties.Key.URL))
        ),

        textPattern.toRule()
    )
}
