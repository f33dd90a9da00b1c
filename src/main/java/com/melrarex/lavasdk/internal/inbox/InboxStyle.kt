/*
 * Holds optional text and indicator styling for the inbox list. Each field stays null until it is
 * set, and every setter stores its value and returns the same instance so calls can be chained,
 * for example InboxStyle().setTitleTextSize(16f).setSubTextColor(color).
 */
package com.melrarex.lavasdk.internal.inbox

import android.graphics.Typeface

class InboxStyle {

    /**
     * Null means the value was never set.
     */
    var titleTextSize: Float? = null
    var titleTextColor: Int? = null
    var titleTextFont: Typeface? = null
    var subTextSize: Float? = null
    var subTextColor: Int? = null
    var subTextFont: Typeface? = null
    var indicatorColor: Int? = null

    fun setIndicatorColor(color: Int): InboxStyle {
        indicatorColor = color
        return this
    }

    fun setSubTextColor(color: Int): InboxStyle {
        subTextColor = color
        return this
    }

    fun setSubTextFont(font: Typeface): InboxStyle {
        subTextFont = font
        return this
    }

    fun setSubTextSize(size: Float): InboxStyle {
        subTextSize = size
        return this
    }

    fun setTitleTextColor(color: Int): InboxStyle {
        titleTextColor = color
        return this
    }

    fun setTitleTextFont(font: Typeface): InboxStyle {
        titleTextFont = font
        return this
    }

    fun setTitleTextSize(size: Float): InboxStyle {
        titleTextSize = size
        return this
    }
}
