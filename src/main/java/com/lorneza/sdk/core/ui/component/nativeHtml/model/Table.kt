/*
 * Holds an optional header, rows of cell text and float weights, defaulting to null or empty.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml.model

data class Table(
    val header: List<String>? = null,
    val tableContents: List<List<String>> = emptyList(),
    val tableWeights: List<Float> = emptyList()
)
