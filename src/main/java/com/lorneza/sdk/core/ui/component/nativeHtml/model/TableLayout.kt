package com.lorneza.sdk.core.ui.component.nativeHtml.model

/**
 * FIT_SCREEN shares the screen width between the columns; FIT_CONTENT sizes each column to its
 * content.
 */
enum class TableLayout {
    FIT_SCREEN,
    FIT_CONTENT,
}
