/*
 * Holds the look of a displayed message: background colour, font, size and colour for the title
 * and the content, and an optional close image resource. Each setter changes one field and returns
 * the same instance, so calls can be chained, for example
 * Style().setTitleTextSize(20F).setBackgroundColor(Color.BLACK). Getters hand back the current
 * values to whatever draws the view.
 */
package com.melrarex.lavasdk.internal

import android.graphics.Color
import android.graphics.Typeface

class Style {

    /**
     * Defaults: white background, black bold 24F title and black regular 16F content.
     */
    private var backgroundColor : Int = Color.WHITE

    private var titleTextColor  : Int = Color.BLACK
    private var titleFont       : Typeface = Typeface.DEFAULT_BOLD
    private var titleTextSize   : Float = 24F

    private var contentTextColor: Int = Color.BLACK
    private var contentFont     : Typeface = Typeface.DEFAULT
    private var contentTextSize : Float = 16F

    /**
     * Null until setCloseImage is called; no setter puts it back to null.
     */
    private var closeImage      : Int? = null

    fun getBackgroundColor() = backgroundColor
    fun getTitleFont() = titleFont
    fun getTitleTextSize() = titleTextSize
    fun getTitleTextColor() = titleTextColor

    fun getContentFont() = contentFont
    fun getContentTextSize() = contentTextSize
    fun getContentTextColor() = contentTextColor

    fun getCloseImage() = closeImage

    /**
     * Returns this rather than a copy, so every chained call and every earlier reference share the
     * same mutated object.
     */
    fun setBackgroundColor(backgroundColor: Int) : Style {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setTitleFont(font: Typeface) : Style {
        this.titleFont = font
        return this
    }

    fun setTitleTextSize(textSize: Float) : Style {
        this.titleTextSize = textSize
        return this
    }

    fun setTitleTextColor(textColor: Int) : Style {
        this.titleTextColor = textColor
        return this
    }

    fun setContentFont(font: Typeface) : Style {
        this.contentFont = font
        return this
    }

    fun setContentTextSize(textSize: Float) : Style {
        this.contentTextSize = textSize
        return this
    }

    fun setContentTextColor(textColor: Int) : Style {
        this.contentTextColor = textColor
        return this
    }

    fun setCloseImage(imageRes: Int) : Style {
        this.closeImage = imageRes
        return this
    }
}
