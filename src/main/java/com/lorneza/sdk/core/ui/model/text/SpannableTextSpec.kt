package com.lorneza.sdk.core.ui.model.text

/**
 * Range [start, end) of the source still to be parsed, and the node it follows.
 */
internal data class SpannableTextSpec(
    val node: SpannableTextNode,
    val start: Int,
    val end: Int,
)
