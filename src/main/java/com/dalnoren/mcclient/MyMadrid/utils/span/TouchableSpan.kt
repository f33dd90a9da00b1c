/*
 * Base clickable span that switches between a normal and a pressed look for text color, background
 * and underline. Subclasses supply onClick, and callers set the pressed state through setPressed.
 */
package com.dalnoren.mcclient.MyMadrid.utils.span

import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan(
        textColor: ColorStateList, private val pressedBackgroundColor: Int) : ClickableSpan() {
    companion object {
        private val STATE_PRESSED = intArrayOf(android.R.attr.state_pressed)
    }

    private val normalTextColor: Int = textColor.defaultColor
    /**
     * Uses the list's pressed-state color, or the default color when the list defines none for
     * that state.
     */
    private val pressedTextColor: Int = textColor.getColorForState(STATE_PRESSED, normalTextColor)

    private var isPressed: Boolean = false

    /**
     * Only records the flag; the new look appears the next time updateDrawState runs.
     */
    fun setPressed(isPressed: Boolean) {
        this.isPressed = isPressed
    }

    override fun updateDrawState(drawState: TextPaint) {
        // Pressed text gets the pressed color and background with no underline, while normal text
        // keeps the default color, a 0 background and an underline.
        drawState.color = if (isPressed) pressedTextColor else normalTextColor
        drawState.bgColor = if (isPressed) pressedBackgroundColor else 0
        drawState.isUnderlineText = !isPressed
    }
}
