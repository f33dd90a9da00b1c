/*
 * Draws a left-swipe-to-delete effect for RecyclerView rows and reports finished swipes.
 * ItemTouchHelper calls onChildDraw on every frame of a swipe: it paints a background strip, an
 * animated trash icon with a growing circle, and edge shadows, and then lets the default drawing
 * move the row. onSwiped passes the holder, direction and adapter position to onSwipeCallback.
 * Both the drawing and the callback apply only to holders implementing Swipeable. Most resources
 * load lazily, but deleteIcon and deleteColor are read at construction by the init block and
 * iconColorFilter.
 */
package com.dalnoren.mcclient.MyMadrid.inbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dimen
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setTranslation

/**
 * Drag directions are 0 and swipe directions are LEFT only, so rows can be swiped left but never
 * dragged or swiped right.
 */
class SwipeTouchHelperCallback(
        context: Context,
        private val onSwipeCallback: (RecyclerView.ViewHolder, Int, Int) -> Unit
): ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon: Drawable? by lazy { context.drawable(R.drawable.ic_garbage) }
    private val backgroundColor: Int by lazy { context.color(R.color.inboxSwipeBackground) }
    private val shadowColor: Int by lazy { context.color(R.color.inboxSwipeShadow) }
    private val deleteColor: Int by lazy { context.color(R.color.inboxDeleteBackgroundColor) }

    private val iconPadding: Int by lazy { context.dimen(R.dimen.inboxDeleteIconPadding) }

    private val topShadowHeight: Int by lazy { context.dimen(R.dimen.inboxShadowHeight) }
    /**
     * The bottom shadow is half the top height and the side shadow is three quarters of it, so an
     * 8px top shadow gives 4 and 6.
     */
    private val bottomShadowHeight: Float by lazy { topShadowHeight / 2f }
    private val sideShadowWidth: Float by lazy { topShadowHeight * 3f / 4f }

    private val circlePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = deleteColor
        }
    }

    private val leftShadowPaint: Paint by lazy {
        Paint().apply {
            // Fades horizontally from shadowColor to transparent across sideShadowWidth, and CLAMP
            // holds the end colours beyond that range.
            shader = LinearGradient(0f, 0f,
                    sideShadowWidth, 0f,
                    shadowColor, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP)
        }
    }

    private val topShadowPaint: Paint by lazy {
        Paint().apply {
            shader = LinearGradient(0f, 0f,
                    0f, topShadowHeight.toFloat(),
                    shadowColor, Color.TRANSPARENT,
                    Shader.TileMode.CLAMP)
        }
    }

    private val bottomShadowPaint: Paint by lazy {
        Paint().apply {
            // The colour order is reversed from the top shadow, so this band is darkest at the
            // row's bottom edge.
            shader = LinearGradient(0f, 0f,
                    0f, bottomShadowHeight,
                    Color.TRANSPARENT, shadowColor,
                    Shader.TileMode.CLAMP)
        }
    }

    /**
     * Caches the colour last set on deleteIcon's filter. It starts as deleteColor to match the
     * init block, so a new PorterDuffColorFilter is built only when the colour switches between
     * deleteColor and white.
     */
    private var iconColorFilter = deleteColor

    init {
        deleteIcon?.colorFilter = PorterDuffColorFilter(deleteColor, PorterDuff.Mode.SRC_IN)
    }

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foregroundView = (viewHolder).itemView
        getDefaultUIUtil().clearView(foregroundView)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.itemView?.let { getDefaultUIUtil().onSelected(it) }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is Swipeable) {
            // Only Swipeable holders reach the callback; other swiped rows produce no
            // notification.
            onSwipeCallback(viewHolder, direction, viewHolder.adapterPosition)
        }
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // A fling must be five times faster than the default to count as a swipe, so the distance
        // threshold mostly decides.
        return defaultValue * 5
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        if (viewHolder is Swipeable) {

            /* ONLY SWIPEABLE ITEMS GET THE DELETE BACKGROUND */
            val itemLeft = viewHolder.itemView.left.toFloat()
            val itemTop = viewHolder.itemView.top.toFloat()
            val itemRight = viewHolder.itemView.right.toFloat()
            val itemBottom = viewHolder.itemView.bottom.toFloat()

            val itemWidth = itemRight - itemLeft
            val itemHeight = itemBottom - itemTop

            val saveCount = c.save()
            // This is positive for left swipes: dX of -300 on a 1000-wide row gives 0.3.
            val percent = -dX / itemWidth

            // With the default threshold of 0.5, swipeLimit is 0.2, step1Rise about 0.067,
            // step2Fall 0.325 and step3Fall 0.45. Note that 1/8 is added to swipeLimit, not
            // multiplied by it.
            val swipeLimit = getSwipeThreshold(viewHolder) / 2.5f

            val step1Rise = swipeLimit / 3f
            val step2Fall = swipeLimit + 1f / 8f
            val step3Fall = step2Fall + 1f / 8f

            val backgroundColorInt = backgroundColor
            var radius = 0f
            val iconColorInt: Int
            val iconAlpha: Float
            val iconScale: Float

            if (dX == 0f) {
                return super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            val backgroundLeft = itemRight + dX
            // Limits the background and everything drawn after it to the strip uncovered to the
            // right of the moved row.
            c.clipRect(backgroundLeft, itemTop, itemRight, itemBottom)
            c.drawColor(backgroundColorInt)

            // The ranges share endpoints, and when takes the first match, so a percent exactly at
            // step1Rise uses the fade branch. A negative percent falls through to else, where the
            // radius is negative and no circle is drawn.
            when {
                /* TOGGLES THE TRASH CAN ALPHA */
                percent in 0f..step1Rise -> {
                    iconColorInt = deleteColor
                    iconScale = 1f
                    iconAlpha = percent / step1Rise /* ALPHA FROM 0 TO 1 */
                }
                percent in step1Rise..swipeLimit -> {
                    iconColorInt = deleteColor
                    iconAlpha = 1f
                    // Shrinks the icon linearly from 1.0 to 0.9 across this range.
                    iconScale = 1f - (percent - step1Rise) / (swipeLimit - step1Rise) * 0.1f
                }
                percent in swipeLimit..step2Fall -> {
                    iconColorInt = Color.WHITE
                    /* ANIMATES TRASH CAN TO BIGGER */
                    iconAlpha = 1f
                    // For example, with width 1000 and percent 0.25, the radius is 1000 × 0.05 ×
                    // 1.5 = 75 and the scale is 0.9 + 0.4 × 0.3 = 1.02.
                    radius = (itemWidth * (percent - swipeLimit)) * CIRCLE_ACCELERATION
                    iconScale = 0.9f + (percent - swipeLimit) / (step2Fall - swipeLimit) * 0.3f
                }
                percent in step2Fall..step3Fall -> {
                    iconColorInt = Color.WHITE
                    /* ANIMATES TRASH CAN TO SMALLER */
                    iconAlpha = 1f
                    radius = (itemWidth * (percent - swipeLimit)) * CIRCLE_ACCELERATION
                    // Shrinks the icon from 1.2 back to 1.0, so the pulse ends at its normal size.
                    iconScale = 1.2f - (percent - step2Fall) / (step3Fall - step2Fall) * 0.2f
                }
                else -> {
                    iconColorInt = Color.WHITE
                    iconAlpha = 1f
                    radius = (itemWidth * (percent - swipeLimit)) * CIRCLE_ACCELERATION
                    iconScale = 1f
                }
            }

            deleteIcon?.let { icon ->
                /* ANIMATES TRASH CAN */
                val circleCenterX = itemRight - iconPadding - icon.intrinsicWidth / 2f
                val circleCenterY = itemTop + itemHeight / 2f
                val dl = (circleCenterX - icon.intrinsicWidth * iconScale / 2).toInt()
                val dt = (circleCenterY - icon.intrinsicHeight * iconScale / 2).toInt()
                val dr = (circleCenterX + icon.intrinsicWidth * iconScale / 2).toInt()
                val db = (circleCenterY + icon.intrinsicHeight * iconScale / 2).toInt()
                // Maps alpha from 0..1 onto Drawable's 0..255 range.
                val alphaPercent = (iconAlpha * 255f).toInt()
                icon.setBounds(dl, dt, dr, db)
                icon.alpha = alphaPercent
                if (iconColorFilter != iconColorInt) {
                    icon.colorFilter =
                            PorterDuffColorFilter(iconColorInt, PorterDuff.Mode.SRC_IN)
                    iconColorFilter = iconColorInt
                }

                // The radius stays 0 in the first two ranges, so the circle appears only past
                // swipeLimit.
                if (radius > 0f) {
                    /* DRAWS CIRCLE BEHIND THE TRASH CAN */
                    c.drawCircle(circleCenterX, circleCenterY, radius, circlePaint)
                }
                // Drawn after the circle so that the icon stays on top of it.
                icon.draw(c)
            }

            /* UPDATES SHADOW POSITION */
            with(topShadowPaint) {
                // The gradient was built from origin 0, while the band starts at itemTop, so it is
                // shifted by itemTop.
                shader?.setTranslation(y = itemTop)
            }
            /* DRAWS THE SHADOW PAINT */
            c.drawRect(itemLeft, itemTop, itemRight, itemTop + topShadowHeight, topShadowPaint)

            /* UPDATES SHADOW POSITION */
            with(bottomShadowPaint) {
                shader?.setTranslation(y = itemBottom - bottomShadowHeight)
            }
            /* DRAWS THE SHADOW PAINT */
            c.drawRect(itemLeft, itemBottom - bottomShadowHeight, itemRight, itemBottom, bottomShadowPaint)

            /* UPDATES SHADOW POSITION */
            with(leftShadowPaint) {
                // Places the side gradient at backgroundLeft, which darkens the strip edge next to
                // the moved row.
                shader?.setTranslation(backgroundLeft)
            }
            /* DRAWS THE SHADOW PAINT */
            c.drawRect(backgroundLeft, itemTop, backgroundLeft + sideShadowWidth, itemBottom, leftShadowPaint)

            // The clip is removed before super runs, so the row that the default drawing
            // translates by dX is not cut by the strip rectangle.
            c.restoreToCount(saveCount)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object {
        private const val CIRCLE_ACCELERATION = 1.5f
    }
}
