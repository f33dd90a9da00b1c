/*
 * Shows a basketball match timeline in a RecyclerView, with quarter start/end markers as plain
 * text rows and every other event as a row with icon, clock time, score and text. onTimeline takes
 * each new event list: the diff against the held list is dispatched, then the held list is
 * swapped. getItemViewType picks the row kind from the event type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder passes the event and its neighbours to the matching bind
 * method. Neighbours decide whether the connector lines above and below an event icon are shown.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.timeline

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimelineEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimelineEventType
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

class BasketTimelineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ids returned by getItemViewType; onCreateViewHolder throws
         * IllegalStateException for any other value.
         */
        private const val ITEM_TYPE_START_END_QUARTER = 0
        private const val ITEM_TYPE_TIMELINE = 1
    }

    /**
     * Events in display order, indexed by adapter position; changed only through onTimeline.
     */
    private val data = mutableListOf<BasketTimelineEvent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_START_END_QUARTER -> StartEndQuarterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_match_area_basket_timeline_start_end_quarter,
                    parent, false
                )
            )
            ITEM_TYPE_TIMELINE -> TimelineEventViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_match_area_basket_timeline,
                    parent, false
                )
            )
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Neighbours come from getOrNull, so the first row gets a null previous event and the last row
     * gets a null next event.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StartEndQuarterViewHolder) {
            bindStartEndQuarterViewHolder(holder, data[position])
        }

        if (holder is TimelineEventViewHolder) {
            bindTimelineEventViewHolder(
                holder, data[position],
                previousEvent = data.getOrNull(position - 1),
                nextEvent = data.getOrNull(position + 1)
            )
        }
    }

    /**
     * START_END_QUARTER maps to 0; every other event type shares the timeline row.
     */
    override fun getItemViewType(position: Int): Int {
        val event = data[position]
        return when (event.type) {
            BasketTimelineEventType.START_END_QUARTER -> ITEM_TYPE_START_END_QUARTER
            else -> ITEM_TYPE_TIMELINE
        }
    }

    fun onTimeline(events: List<BasketTimelineEvent>) {
        // The diff is worked out from the list still held, so it must run before replace
        // overwrites data.
        data.calculateDiff(events).dispatchUpdatesTo(this)
        data.replace(events)
    }

    private fun bindStartEndQuarterViewHolder(
        startEndQuarterViewHolder: StartEndQuarterViewHolder,
        event: BasketTimelineEvent
    ) = with(startEndQuarterViewHolder) {
        // The cast needs the quarter layout's root view to be a TextView.
        with(itemView as TextView) {
            text = event.text
            // Bold only at exactly 0 minutes and 0 seconds; a null minute or second fails the
            // check and gives the normal style.
            typeface = FontProvider.fontForStyle(context, if (event.minute == 0 && event.second == 0) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun bindTimelineEventViewHolder(
        holder: TimelineEventViewHolder, event: BasketTimelineEvent,
        previousEvent: BasketTimelineEvent?, nextEvent: BasketTimelineEvent?
    ) = with(holder) {
        // A null neighbour also counts as "not a quarter marker", so the first and last rows keep
        // their lines; e.g. an event right after a quarter marker hides its top line.
        val showTop = previousEvent?.type != BasketTimelineEventType.START_END_QUARTER
        val showBottom = nextEvent?.type != BasketTimelineEventType.START_END_QUARTER

        imgIcon.setImageResource(event.getIconForEvent())
        tvMinute.text = event.getFormattedEventTime()
        // Shown as "home-away", e.g. 45-38, only when both scores are set; otherwise the text is
        // cleared.
        tvCurrentScore.text =
            if (event.homePoints != null && event.awayPoints != null)
                "${event.homePoints}-${event.awayPoints}"
            else
                null
        tvText.text = event.text
        topGuideline.toggleVisibility(showTop)
        bottomGuideline.toggleVisibility(showBottom)
    }

    /**
     * Only BASKET events get a drawable; any other type yields 0, which is not a resource id.
     */
    @DrawableRes
    private fun BasketTimelineEvent.getIconForEvent() = when (type) {
        BasketTimelineEventType.BASKET -> R.drawable.bg_match_area_basket_timeline_score
        else -> 0
    }

    /**
     * Missing minute or second counts as 0, so both missing gives "00:00".
     */
    private fun BasketTimelineEvent.getFormattedEventTime() =
        "${getFormattedTimeUnit(minute ?: 0)}:${getFormattedTimeUnit(second ?: 0)}"

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 12 gives "12".
     */
    private fun getFormattedTimeUnit(time: Int): String =
        if (time >= 10) "$time" else "0$time"

    class StartEndQuarterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TimelineEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topGuideline by findView<View>(R.id.viewIconSeparatorTop)
        val bottomGuideline by findView<View>(R.id.viewIconSeparatorBottom)
        val imgIcon by findView<ImageView>(R.id.imgIcon)
        val tvMinute by findView<TextView>(R.id.tvMinute)
        val tvCurrentScore by findView<TextView>(R.id.tvCurrentScore)
        val tvText by findView<TextView>(R.id.tvText)
    }
}
