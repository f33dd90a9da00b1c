package com.dalnoren.mcclient.MyMadrid.activities

import android.content.Context
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/**
 * Menu-to-arrow toggle icon of the navigation coordinator; the arrow points to the start side of
 * the current language (right for RTL languages).
 */
class ArrowDrawable(context: Context, isRtl: Boolean) : DrawerArrowDrawable(context) {
    init {
        direction = if (isRtl) ARROW_DIRECTION_RIGHT else ARROW_DIRECTION_LEFT
    }
}
