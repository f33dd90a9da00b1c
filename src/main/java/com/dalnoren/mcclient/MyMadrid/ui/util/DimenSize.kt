package com.dalnoren.mcclient.MyMadrid.ui.util

import androidx.annotation.DimenRes

/**
 * Size of an icon given by dimension resources: sizeRes is its height and maxWidthRes the width it
 * is drawn in.
 */
data class DimenSize(
    @DimenRes val sizeRes: Int,
    @DimenRes val maxWidthRes: Int,
) {
    @get:DimenRes
    val width: Int
        get() = maxWidthRes

    @get:DimenRes
    val height: Int
        get() = sizeRes
}
