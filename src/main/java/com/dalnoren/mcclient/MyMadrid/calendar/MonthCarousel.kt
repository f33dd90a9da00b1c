/*
 * Shows months as a centering RecyclerView carousel and reports taps through onMonthClicked.
 * MonthCarouselAdapter holds the selected position. selectItemForDate moves that selection and
 * scrolls to it. Setting orientation swaps the layout manager, passes the orientation to the
 * adapter and scrolls back to the selection.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes
import com.dalnoren.mcclient.MyMadrid.views.CenteringRecyclerView

import java.util.Calendar

import kotlin.math.abs

class MonthCarousel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : CenteringRecyclerView(context, attrs, defStyleAttr) {
    /**
     * Today at midnight in the context's locale, which the adapter takes as its reference date.
     */
    private val todayCalendar: Calendar = Calendar
            .getInstance(context.currentLocale)
            .apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

    var onMonthClicked: (Calendar) -> Unit = {}
    var orientation: Orientation by simpleObservable(Orientation.Horizontal) {
        layoutManager = CenterItemLayoutManager(context, it.index)
        monthAdapter.orientation = it
        performScrollToPosition(monthAdapter.selectedPosition)
    }
    /**
     * The lambda reads onMonthClicked when it is called, so a handler assigned later still takes
     * effect.
     */
    private val monthAdapter = MonthCarouselAdapter(context, todayCalendar, { onMonthClicked(it) })

    /**
     * Kotlin runs initializers and init blocks in source order, so monthAdapter already exists
     * when setting orientation here runs the change handler that uses it.
     */
    init {
        obtainAttributes(attrs, R.styleable.MonthCarousel) {
            // Index 0 is the orientation attribute of the MonthCarousel styleable
            orientation = when (getInt(0, Orientation.Horizontal.index)) {
                Orientation.Horizontal.index -> Orientation.Horizontal
                Orientation.Vertical.index -> Orientation.Vertical
                else -> Orientation.Horizontal
            }
        }
        addItemDecoration(YearDecoration(context))
        adapter = monthAdapter
        itemAnimator = null
    }

    fun selectItemForDate(calendar: Calendar) {
        val newPosition = monthAdapter.getPositionForDate(calendar)
        if (monthAdapter.selectedPosition == newPosition) {
            return
        }
        monthAdapter.setSelected(newPosition)
        performScrollToPosition(newPosition)
    }

    private fun performScrollToPosition(position: Int) {
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        // Measured from the first visible item. With the first visible item at 10 and a target of
        // 300 the distance is 290, which is over 250, so the view centers without animation. A
        // target of 100 gives 90, so it scrolls smoothly.
        val distanceToCover = abs(linearLayoutManager.findFirstVisibleItemPosition() - position)
        if (distanceToCover > SMOOTH_SCROLL_MAX_DISTANCE) {
            post { center(position) }
        } else {
            smoothScrollToPosition(position)
        }
    }

    /**
     * Scrolls back to the selection whenever this view itself becomes visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (changedView == this && visibility == View.VISIBLE) {
            performScrollToPosition(monthAdapter.selectedPosition)
        }
    }

    companion object {
        private const val SMOOTH_SCROLL_MAX_DISTANCE = 250
    }

    enum class Orientation(val index: Int) {
        Horizontal(0),
        Vertical(1),
    }
}
