package com.dalnoren.mcclient.MyMadrid.utils.span

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Dispatches clicks on [TouchableSpan]s and marks the span under the finger as pressed while it is
 * held, so it is drawn in its pressed colours.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    private var pressedSpan: TouchableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = getPressedSpan(textView, spannable, event)
                pressedSpan?.let {
                    it.setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touched = getPressedSpan(textView, spannable, event)
                if (pressedSpan != null && touched !== pressedSpan) {
                    pressedSpan?.setPressed(false)
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }
            else -> {
                pressedSpan?.let {
                    it.setPressed(false)
                    if (event.action == MotionEvent.ACTION_UP) {
                        super.onTouchEvent(textView, spannable, event)
                    }
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        textView.invalidate()
        return true
    }

    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): TouchableSpan? {
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val layout = textView.layout ?: return null
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spannable.getSpans(offset, offset, TouchableSpan::class.java).firstOrNull()
    }

    companion object {
        private val instance: LinkTouchMovementMethod by lazy { LinkTouchMovementMethod() }

        fun getInstance(): MovementMethod = instance
    }
}
