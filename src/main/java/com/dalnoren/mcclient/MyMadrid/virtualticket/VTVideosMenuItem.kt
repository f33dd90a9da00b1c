/*
 * Holds one videos menu entry: fixed data from construction, plus the isEnabled and isSelected
 * flags that the factory sets afterwards. Its icon is desaturated while the item is disabled, and
 * items are ordered by orderInList.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable

/**
 * Section item of the virtual ticket videos menu
 */
data class VTVideosMenuItem(
        val sectionId: Int,
        val title: String,
        val sectionContainer: VideoSectionContainer,
        @DrawableRes private val image: Int,
        private val orderInList: Int,
        val isSoon: Boolean = false) : Comparable<VTVideosMenuItem> {

    /**
     * These are body properties, so equals, hashCode and copy ignore them, and copy starts both at
     * false.
     */
    var isEnabled: Boolean = false
    var isSelected: Boolean = false


    fun image(context: Context): Drawable {
        var icon = context.drawable(image)!!;
        if (!isEnabled) {
            // disabled items are shown desaturated
            icon = icon.mutate()
            val matrix = ColorMatrix()
            matrix.setSaturation(0.2f);
            icon.colorFilter = ColorMatrixColorFilter(matrix);
        }

        return icon
    }

    override fun compareTo(other: VTVideosMenuItem) = orderInList.compareTo(other.orderInList)
}
