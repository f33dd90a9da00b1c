/*
 * Tree node for decorated text. It owns a source string, an optional decoration and a lazily
 * created child list, and it renders its own text with styles into an AnnotatedString builder.
 */
package com.lorneza.sdk.core.ui.model.text

import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class SpannableTextNode(
    private val source: String,
    private var children: MutableList<SpannableTextNode>? = null,
    private val decoration: SpannableTextDecoration? = null
) {
    fun addChild(child: SpannableTextNode) {
        // The list is created on the first add, so a node with no children keeps null.
        children = (children ?: mutableListOf()).apply {
            add(child)
        }
    }

    fun getChildren(): ImmutableList<SpannableTextNode>? {
        // Returns a copy, so callers cannot change this node's children.
        return children?.toImmutableList()
    }

    fun render(builder: AnnotatedString.Builder) {
        // The offsets are taken before appending, so the styles cover exactly this node's text;
        // for example, builder length 5 plus source "abc" gives the range 5 to 8.
        val start = builder.length
        val end = start + source.length
        builder.append(source)
        decoration?.let {
            it.spanStyle?.let { builder.addStyle(it, start, end) }
            it.paragraphStyle?.let { builder.addStyle(it, start, end) }
            // Each property becomes a string annotation tagged by its key over the same range.
            it.properties?.forEach { builder.addStringAnnotation(it.key, it.value, start, end) }
        }
    }
}
