/*
 * Renders nodes in iteration order into one shared builder, so each node's text follows the
 * previous one.
 */
@file:JvmName("SpannableTextNodeKt")

package com.lorneza.sdk.core.ui.model.text

import androidx.compose.ui.text.AnnotatedString

internal fun <Nodes: Collection<SpannableTextNode>> Nodes.render(
    builder: AnnotatedString.Builder = AnnotatedString.Builder()
): AnnotatedString.Builder {
    forEach {
        it.render(builder)
    }
    return builder
}
