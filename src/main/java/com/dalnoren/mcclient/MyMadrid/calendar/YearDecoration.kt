/*
 * Reserves space after each December item of a calendar list and draws the next year there; an
 * item in December of year N gets the label N+1. It only acts with a LinearLayoutManager and a
 * CalendarAdapter. During layout, getItemOffsets measures the label into the shared textBounds,
 * and onDrawOver then paints over the children using those bounds.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import androidx.core.view.children
import java.util.Calendar

// Draws the next year's label after every December item.
class YearDecoration(context: Context): RecyclerView.ItemDecoration() {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = FontProvider.fontForStyle(context, Typeface.BOLD)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics)
        color = context.color(R.color.greyMid)
    }

    /**
     * Written by getItemOffsets and read when drawing vertically, so it holds the bounds of
     * whichever label was measured last.
     */
    private var textBounds: Rect = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter as? CalendarAdapter ?: return
        val ascent = textPaint.ascent()
        val descent = textPaint.descent()
        parent.children.forEach {
            val position = parent.getChildAdapterPosition(it)
            val date = adapter.getDateForPosition(position)
            if (date.get(Calendar.MONTH) == Calendar.DECEMBER) {
                val year = (date.get(Calendar.YEAR) + 1).toString()
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    // Moves the baseline down by a quarter of the font's full height so the digits
                    // sit near the item's vertical middle.
                    val textOffset = (descent - ascent) / 4
                    c.drawText(year, it.right.toFloat(), it.height / 2 + textOffset, textPaint)
                } else {
                    // Starts the text at half the list width minus the label's center, which
                    // centers the label across the list.
                    val textOffset = parent.width / 2 - textBounds.exactCenterX()
                    // Puts the baseline one label height below the item, inside the gap that
                    // getItemOffsets reserved.
                    c.drawText(year, textOffset, it.bottom + textBounds.height().toFloat(), textPaint)
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter as? CalendarAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val date = adapter.getDateForPosition(position)
        if (date.get(Calendar.MONTH) == Calendar.DECEMBER) {
            val year = (date.get(Calendar.YEAR) + 1).toString()
            textPaint.getTextBounds(year, 0, year.length, textBounds)
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                // The right side grows by the label width. Items that are not in December keep the
                // zero offsets RecyclerView passes in.
                outRect.set(0, 0, textBounds.width(), 0)
            } else {
                outRect.set(0, 0, 0, textBounds.height())
            }
        }
    }
}
