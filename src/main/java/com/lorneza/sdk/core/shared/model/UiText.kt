/*
 * Describes text for display that is turned into a String only when needed. It can be a literal, a
 * string resource with format args, a formatter whose "{index}" placeholders take resource
 * strings, a joined list of other texts, or text with span properties and a click handler. Two
 * resolvers give the same result: one reads resources inside Compose, the other reads them from a
 * given Resources object.
 */
package com.lorneza.sdk.core.shared.model

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import kotlinx.collections.immutable.ImmutableList

sealed class UiText {

    data class StringValue(
        val str: String
    ) : UiText()

    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any,
    ) : UiText()

    class StringResources(
        val formatter: String,
        @StringRes vararg val resources: Int?,
    ) : UiText()


    data class Multiple(
        val uiTexts: List<UiText>,
        val separator: CharSequence = ", ",
    ) : UiText()


    data class Spannable(
        val value: String,
        val properties: ImmutableList<SpannableTextProperty>? = null,
        val onClick: (SpannableTextProperty) -> Unit,
    ) : UiText()


    companion object {
        fun empty() = StringValue("")
    }

    // raw value: the string itself or the resource id
    fun rawValueStr(): String = when (this) {
        is StringValue -> str
        is StringResource -> resId.toString()
        else -> throw UnsupportedOperationException("Cannot convert $this to rawValue")
    }

    /**
     * This resolver must run inside a composable, because stringResource reads from the current
     * composition.
     */
    @Composable
    fun asString(): String = when (this) {
        is StringValue -> str
        is StringResource -> stringResource(resId, *args)
        is StringResources -> {
            var text = formatter
            // Each entry at index i replaces every "{i}" in the text, and a null entry removes the
            // placeholder. For example, "{0} - {1}" with (a, null) gives "<text of a> - ". The
            // replacements run in order, so a placeholder that appears inside an earlier
            // replacement is also replaced.
            resources.forEachIndexed { index, res ->
                val placeholder = "{$index}"
                val replacement = res?.let { stringResource(id = res) } ?: ""
                text = text.replace(placeholder, replacement)
            }
            text
        }

        is Multiple -> uiTexts
            .map { it.asString() }
            .filterNot { it.isBlank() }
            .joinToString(separator)

        is Spannable -> value
    }

    /**
     * Some callers have no composition to read from, so this resolver fetches strings from the
     * given Resources instead.
     */
    fun asString(res: Resources): String = when (this) {
        is StringValue -> str
        is StringResource -> res.getString(resId, *args)
        is StringResources -> {
            var text = formatter
            resources.forEachIndexed { index, resId ->
                val placeholder = "{$index}"
                val replacement = resId?.let { res.getString(it) } ?: ""
                text = text.replace(placeholder, replacement)
            }
            text
        }

        is Multiple -> uiTexts
            .map { it.asString(res) }
            .filterNot { it.isBlank() }
            .joinToString(separator)

        is Spannable -> value
    }
}
