/*
 * Shows a scrolling strip of months in a RecyclerView, either horizontal or vertical. Each adapter
 * position becomes a date through the delegated CalendarAdapter helper, and that date is shown as
 * a short month name. The adapter keeps one selected position, which starts at today's position
 * and is shown with bold text, the main color and an indicator. A tap only reports the tapped
 * month's date through onMonthClicked; the highlight moves only when the caller calls setSelected.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import java.text.SimpleDateFormat
import java.util.Calendar

class MonthCarouselAdapter(private val context: Context,
                           private val todayDate: Calendar,
                           private val onMonthClicked: (Calendar) -> Unit,
                           orientation: MonthCarousel.Orientation = MonthCarousel.Orientation.Horizontal
) : RecyclerView.Adapter<MonthCarouselAdapter.MonthHolder>(), CalendarAdapter by CalendarAdapterHelper(context, todayDate, ITEM_COUNT) {

    companion object {
        /**
         * Used as the item count and also passed to the helper, so the list can scroll through
         * Int.MAX_VALUE positions, each mapped to a date.
         */
        private const val ITEM_COUNT = Int.MAX_VALUE
    }

    private val monthFormatter = SimpleDateFormat("MMM", context.currentLocale)

    /**
     * The layout inflated for an item depends on orientation, so every item is rebound when
     * orientation changes.
     */
    var orientation by simpleObservable(orientation) {
        notifyDataSetChanged()
    }

    var selectedPosition: Int = 0
        private set

    init {
        // The carousel starts with the position the helper reports for today selected.
        selectedPosition = getTodayPosition()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return MonthHolder(view)
    }

    // The view type is the layout resource to inflate
    override fun getItemViewType(position: Int): Int {
        return if (orientation == MonthCarousel.Orientation.Horizontal) {
            R.layout.item_calendar_carousel_month
        } else {
            R.layout.item_calendar_carousel_month_vertical
        }
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val date = getDateForPosition(position)
        val monthText = monthFormatter.format(date.time)
                .replace(".", "")
        holder.bind(Month(date, monthText))
    }

    fun setSelected(position: Int) {
        val previous = selectedPosition
        this.selectedPosition = position

        // Both the old and the new rows are rebound so that only one stays highlighted; if the
        // position is unchanged, the same row is notified twice.
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    inner class MonthHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        private val viewIndicator: View = itemView.findViewById(R.id.viewIndicator)

        init {
            itemView.setOnClickListener {
                // Clicks are ignored unless hasValidPosition is true, and the date is worked out
                // from the current adapterPosition rather than from the date that was bound.
                if (hasValidPosition) {
                    onMonthClicked(getDateForPosition(adapterPosition))
                }
            }
        }

        fun bind(month: Month) {
            val isSelected = (selectedPosition == adapterPosition)
            // Calendar equality needs the same instant and calendar settings as todayDate, not
            // just the same month.
            val isToday = month.calendar == todayDate
            tvMonth.text = month.name
            // Today's month is bold even when it is not selected, but only the selected month gets
            // the main color.
            tvMonth.typeface = FontProvider.fontForStyle(context, if (isSelected || isToday) Typeface.BOLD else Typeface.NORMAL)
            tvMonth.setTextColor(
                    context.color(if (isSelected) R.color.footballMainColor else R.color.text_color))
            viewIndicator.toggleVisibility(isSelected, false)
        }
    }

    data class Month(
            val calendar: Calendar,
            val name: String
    )
}
