/*
 * Renders a match timeline as a RecyclerView list and picks one of four row layouts for each event
 * from its text type. onTimeline swaps in a new event list through a diff. onMultiSourceVideos
 * stores goal videos and refreshes only the rows whose event id they reference. Binding works by
 * capability: each view holder implements small interfaces (separators, text, period, minute,
 * bold, image), and onBindViewHolder fills whichever ones the holder has, then binds the goal and
 * substitution views. Minute labels are shown once for a run of events in the same minute, and
 * minutes past a period's bound show as the bound plus added time.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.timeline

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.MatchAreaGenericImageProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchPeriod
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineEventType
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineTextEventType
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

/**
 * realMadridTeamId is compared with the first player's team on substitution rows. The two
 * callbacks are invoked only from the click handlers of the line-up and goal rows.
 */
class FootballTimelineAdapter(
    private val realMadridTeamId: String,
    private val onLineUpEventClicked: () -> Unit,
    private val onVideoClicked: (MultiSourceVideo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Regular-time bounds in minutes. getMinuteTextForEvent shows a later minute in that
         * period as the bound plus the overflow, so 47 in the first half becomes 45' and +2'.
         */
        private const val FIRST_HALF_UPPER_BOUND = 45
        private const val SECOND_HALF_UPPER_BOUND = 90

        /**
         * Extra-time bounds, used the same way: 108 in the first extra period becomes 105' and
         * +3'.
         */
        private const val FIRST_HALF_EXTRA_UPPER_BOUND = 105
        private const val SECOND_HALF_EXTRA_UPPER_BOUND = 120

        /**
         * View type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder;
         * the two methods must stay in step.
         */
        private const val ITEM_TYPE_SIMPLE = 0
        private const val ITEM_TYPE_LINE_UP_CONFIRMED = 1
        private const val ITEM_TYPE_GOAL = 2
        private const val ITEM_TYPE_SUBSTITUTION = 3

    }

    /**
     * Indices in this list are adapter positions. It changes only in onTimeline.
     */
    private val data = mutableListOf<FootballTimelineEvent>()

    /**
     * Searched by event id at bind and click time. It stays empty until onMultiSourceVideos runs,
     * so goal rows start without video controls.
     */
    private var multiSourceVideos: List<MultiSourceVideo> = emptyList()

    /**
     * Any view type without a branch here throws, so a new ITEM_TYPE needs a layout added here
     * too.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_SIMPLE -> {
                SimpleTimelineViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_match_area_football_timeline_simple, parent, false)
                )
            }

            ITEM_TYPE_LINE_UP_CONFIRMED -> {
                LineUpViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_match_area_football_timeline_line_up, parent, false)
                )
            }

            ITEM_TYPE_GOAL -> {
                GoalViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_match_area_football_timeline_goal, parent, false)
                )
            }

            ITEM_TYPE_SUBSTITUTION -> {
                SubstitutionTimelineViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_match_area_football_timeline_substitution, parent, false)
                )
            }

            else -> error("Unknown view type")
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        val event = data[position]

        return when {
            // Cards, comments and end of match use the simple row, which is the only row that
            // shows an icon for them. Any text type not matched below, including null, also falls
            // back to the simple row.
            event.textType.let { it == FootballTimelineTextEventType.COMMENT || it == FootballTimelineTextEventType.YELLOW_CARD || it == FootballTimelineTextEventType.RED_CARD || it == FootballTimelineTextEventType.SECOND_YELLOW_CARD || it == FootballTimelineTextEventType.END_MATCH } -> ITEM_TYPE_SIMPLE
            event.textType == FootballTimelineTextEventType.LINE_UP_CONFIRMED -> ITEM_TYPE_LINE_UP_CONFIRMED
            event.textType == FootballTimelineTextEventType.GOAL -> ITEM_TYPE_GOAL
            // A substitution gets its own layout only when both players are present, because that
            // row binds names and images for both. Otherwise it is shown as a simple row.
            event.textType == FootballTimelineTextEventType.SUBSTITUTION && event.firstPlayer != null && event.secondPlayer != null -> ITEM_TYPE_SUBSTITUTION
            else -> ITEM_TYPE_SIMPLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = data[position]
        // null for the first row, which the minute and middle-separator rules below treat as a new
        // minute.
        val previousEvent = if (position - 1 >= 0) data[position - 1] else null

        if (holder is HasSeparators) {
            // Hides the top line on the first row and the bottom line on the last, so the vertical
            // timeline does not run past either end of the list.
            holder.toggleTopSeparator(position != 0)
            holder.toggleBottomSeparator(position < data.lastIndex)

            // Worked example: minutes 10, 10, 12 at rows 0 to 2. Row 0 is first and row 2 is last,
            // so both show the icon. Row 1 repeats minute 10 and gets the plain line. Only
            // SimpleTimelineViewHolder overrides this; the other holders keep the no-op default.
            if (position == 0 || position == data.lastIndex || previousEvent == null || previousEvent.minute != event.minute) {
                holder.toggleMiddleSeparator(true)
            } else {
                holder.toggleMiddleSeparator(false)
            }
        }

        if (holder is HasText) {
            holder.setText(event.text)
        }

        // Must come before the minute block, because every minute setter formats its text with the
        // holder's current period. Swapped, a recycled holder would format with the previous
        // event's period.
        if (holder is HasPeriod) {
            holder.period = event.period
        }

        if (holder is HasBold) {
            // Reset first because holders are recycled, and a bold row can be rebound to an
            // ordinary event.
            holder.setBold(false)

            val eventType = event.type

            // Period starts and ends and the match end are shown in bold. The check compares the
            // numeric event.type with enum ordinals, so reordering FootballTimelineEventType
            // changes which events match.
            if (eventType != null && (eventType == FootballTimelineEventType.STARTFIRSTHALF.ordinal || eventType == FootballTimelineEventType.STARTSECONDHALF.ordinal || eventType == FootballTimelineEventType.ENDFIRSTHALF.ordinal || eventType == FootballTimelineEventType.ENDSECONDHALF.ordinal || eventType == FootballTimelineEventType.STARTFIRSTPERIODEXTRATIME.ordinal || eventType == FootballTimelineEventType.ENDFIRSTPERIODEXTRATIME.ordinal || eventType == FootballTimelineEventType.STARTSECONDPERIODEXTRATIME.ordinal || eventType == FootballTimelineEventType.ENDSECONDPERIODEXTRATIME.ordinal || eventType == FootballTimelineEventType.ENDMATCH.ordinal)) {
                holder.setBold(true)
            }
        }

        if (holder is HasMinute) {
            // A minute equal to the previous row's becomes null, which formats as an empty string,
            // so a run of events shows its minute only once.
            if (previousEvent == null || previousEvent.minute != event.minute) {
                holder.minute = event.minute
            } else {
                holder.minute = null
            }
        }

        if (holder is HasImage) {
            // Types without an icon give null, which clears any icon left over from the holder's
            // previous event.
            holder.setImage(holder.itemView.context.getIconForEventType(event.textType))
        }

        if (holder is GoalViewHolder) {
            // Takes the first video whose timeline event id matches. With no match, every video
            // flag below is false.
            val multiSourceVideoForThisEvent = multiSourceVideos.find { it.timelineEvent?.idEvent == event.idEvent }

            val hasMainVideo = multiSourceVideoForThisEvent?.mainVideo != null
            val hasMultiAngleVideos = multiSourceVideoForThisEvent?.multiAngleEvent != null

            val hasVideo = hasMainVideo || hasMultiAngleVideos

            // The row is clickable only when it has a video. The click handler in GoalViewHolder
            // then resolves the video again from the current position.
            holder.itemView.isClickable = hasVideo
            holder.imgGoal.toggleVisibility(hasVideo)
            holder.viewPlay.toggleVisibility(hasMainVideo)
            holder.tvMultiAngle.toggleVisibility(hasMultiAngleVideos)

            // Without a main-video thumbnail, a generic goal image chosen from the row position is
            // shown instead.
            val wildcardImageUrl = multiSourceVideoForThisEvent?.mainVideo?.video?.thumbnailUrl
                    ?: MatchAreaGenericImageProvider.getGoalImage(position)

            holder.imgGoal.loadImage(wildcardImageUrl)
        }

        if (holder is SubstitutionTimelineViewHolder) {
            // Team is decided by the first player only. Own-team rows show photos, with a default
            // avatar when there is no URL, and other rows show jersey numbers instead.
            val isPlayerFromMyTeam = event.firstPlayer?.playerTeamId == realMadridTeamId

            holder.ivPlayerOn.toggleVisibility(isPlayerFromMyTeam, false)
            holder.ivPlayerOff.toggleVisibility(isPlayerFromMyTeam, false)
            holder.tvPlayerOnJerseyNumber.toggleVisibility(!isPlayerFromMyTeam, false)
            holder.tvPlayerOffJerseyNumber.toggleVisibility(!isPlayerFromMyTeam, false)

            holder.ivPlayerOn.loadImage(event.firstPlayer?.playerImageUrl, R.drawable.img_avatar_default)
            holder.ivPlayerOff.loadImage(event.secondPlayer?.playerImageUrl, R.drawable.img_avatar_default)
            holder.tvPlayerOnJerseyNumber.text = event.firstPlayer?.playerJerseyNumber
            holder.tvPlayerOffJerseyNumber.text = event.secondPlayer?.playerJerseyNumber
            holder.tvPlayerOnName.text = event.firstPlayer?.playerName
            holder.tvPlayerOffName.text = event.secondPlayer?.playerName
        }

    }

    /**
     * The diff is taken between the current list and newData, so it must be computed before data
     * is replaced.
     */
    fun onTimeline(newData: List<FootballTimelineEvent>) {
        val diff = data.calculateDiff(newData)
        diff.dispatchUpdatesTo(this)

        data.replace(newData)
    }

    /**
     * Videos whose event is not in data are skipped. Rows not refreshed here still read the stored
     * list the next time they are bound.
     */
    fun onMultiSourceVideos(videos: List<MultiSourceVideo>) {
        multiSourceVideos = videos

        videos
                .mapNotNull { it.timelineEvent }
                .forEach { timelineEvent ->
                    val updateIndex = data.indexOfFirst { it.idEvent == timelineEvent.idEvent }

                    // indexOfFirst returns -1 when no row carries this event id.
                    if (updateIndex != -1) {
                        notifyItemChanged(updateIndex)
                    }
                }
    }

    /**
     * Only the four types below have an icon; every other type, and null, returns null.
     */
    private fun Context.getIconForEventType(timelineEventType: FootballTimelineTextEventType?): Drawable? {
        return when (timelineEventType) {
            FootballTimelineTextEventType.YELLOW_CARD -> drawable(R.drawable.ic_yellow_card)

            FootballTimelineTextEventType.RED_CARD -> drawable(R.drawable.ic_red_card)

            FootballTimelineTextEventType.SECOND_YELLOW_CARD -> drawable(R.drawable.ic_double_yellow_card)

            FootballTimelineTextEventType.END_MATCH -> drawable(R.drawable.ic_match_finish)

            else -> null
        }
    }

    // Minutes past a period's end are shown as the period bound plus the added time
    private fun getMinuteTextForEvent(minute: Int?, period: FootballMatchPeriod?): String {
        // A null minute yields an empty string, which is how repeated minutes are blanked.
        var minuteText = ""

        minute?.let {
            minuteText = "$minute'"
            if (period == FootballMatchPeriod.FIRST_HALF && minute > FIRST_HALF_UPPER_BOUND) minuteText = "${FIRST_HALF_UPPER_BOUND}'\n+${minute - FIRST_HALF_UPPER_BOUND}'"
            if (period == FootballMatchPeriod.SECOND_HALF && minute > SECOND_HALF_UPPER_BOUND) minuteText = "${SECOND_HALF_UPPER_BOUND}'\n+${minute - SECOND_HALF_UPPER_BOUND}'"
            if (period == FootballMatchPeriod.FIRST_HALF_EXTRA && minute > FIRST_HALF_EXTRA_UPPER_BOUND) minuteText = "${FIRST_HALF_EXTRA_UPPER_BOUND}'\n+${minute - FIRST_HALF_EXTRA_UPPER_BOUND}'"
            if (period == FootballMatchPeriod.SECOND_HALF_EXTRA && minute > SECOND_HALF_EXTRA_UPPER_BOUND) minuteText = "${SECOND_HALF_EXTRA_UPPER_BOUND}'\n+${minute - SECOND_HALF_EXTRA_UPPER_BOUND}'"
            // After the match ends, minutes 91 to 119 are shown against 90, so 95 becomes 90' and
            // +5'.
            if (period == FootballMatchPeriod.FINISHED && minute > SECOND_HALF_UPPER_BOUND && minute < SECOND_HALF_EXTRA_UPPER_BOUND) minuteText = "${SECOND_HALF_UPPER_BOUND}'\n+${minute - SECOND_HALF_UPPER_BOUND}'"
            // Minutes above 120 are shown against 120. Exactly 120 matches neither rule and stays
            // as 120'.
            if (period == FootballMatchPeriod.FINISHED && minute > SECOND_HALF_EXTRA_UPPER_BOUND) minuteText = "${SECOND_HALF_EXTRA_UPPER_BOUND}'\n+${minute - SECOND_HALF_EXTRA_UPPER_BOUND}'"
        }

        return minuteText
    }

    /**
     * toggleMiddleSeparator defaults to a no-op, so only rows that have an icon to swap need to
     * implement it.
     */
    interface HasSeparators {
        fun toggleTopSeparator(show: Boolean)
        fun toggleMiddleSeparator(show: Boolean) = Unit
        fun toggleBottomSeparator(show: Boolean)
    }

    /**
     * Used for comments, cards, end of match and every fallback type. It is the only holder with
     * an icon and bold text.
     */
    inner class SimpleTimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            HasSeparators,
            HasImage,
            HasText,
            HasMinute,
            HasPeriod,
            HasBold {
        val topGuideline by findView<View>(R.id.viewIconSeparatorTop)
        val middleGuideline by findView<View>(R.id.viewIconSeparatorMiddle)
        val bottomGuideline by findView<View>(R.id.viewIconSeparatorBottom)
        val imgIcon by findView<ImageView>(R.id.imgIcon)
        val tvMinute by findView<TextView>(R.id.tvMinute)
        val tvText by findView<TextView>(R.id.tvText)

        /**
         * The setter stores nothing itself. It formats the assigned value with the period already
         * set for this row.
         */
        override var minute: Int? = null
            set(value) {
                tvMinute.text = getMinuteTextForEvent(value, period)
            }

        override var period: FootballMatchPeriod? = null

        override fun toggleTopSeparator(show: Boolean) {
            if (show) topGuideline.visible() else topGuideline.gone()
        }

        /**
         * The icon marks the start of a new minute. For later events in the same minute it is
         * hidden, and the middle line continues the timeline through the row.
         */
        override fun toggleMiddleSeparator(show: Boolean) {
            if (show) {
                imgIcon.visible()
                middleGuideline.invisible()
            } else {
                imgIcon.invisible()
                middleGuideline.visible()
            }
        }

        override fun toggleBottomSeparator(show: Boolean) {
            if (show) bottomGuideline.visible() else bottomGuideline.gone()
        }

        override fun setText(text: String?) {
            tvText.text = text
        }

        /**
         * Bold keeps the current typeface family. Normal passes null, which returns the text to
         * the default typeface.
         */
        override fun setBold(bold: Boolean) {
            if (bold) {
                tvText.setTypeface(tvText.typeface, Typeface.BOLD)
            } else {
                tvText.setTypeface(null, Typeface.NORMAL)
            }
        }

        override fun setImage(drawable: Drawable?) {
            imgIcon.setImageDrawable(drawable)
        }
    }

    inner class LineUpViewHolder(view: View) : RecyclerView.ViewHolder(view),
            HasSeparators,
            HasText,
            HasMinute,
            HasPeriod {
        val topGuideline by findView<View>(R.id.viewIconSeparatorTop)
        val bottomGuideline by findView<View>(R.id.viewIconSeparatorBottom)
        val tvMinute by findView<TextView>(R.id.tvMinute)
        val tvText by findView<TextView>(R.id.tvText)
        val btGoToLineUp by findView<Button>(R.id.btViewLineUp)

        override var minute: Int? = null
            set(value) {
                tvMinute.text = getMinuteTextForEvent(value, period)
            }

        override var period: FootballMatchPeriod? = null

        /**
         * The button label is set once, when the holder is created. Clicks are ignored unless
         * hasValidPosition holds.
         */
        init {
            btGoToLineUp.text = view.context.getString(R.string.MatchAreaTimelineSeeLineUp)
            btGoToLineUp.setOnClickListener {
                if (this.hasValidPosition) {
                    onLineUpEventClicked()
                }
            }
        }

        override fun toggleTopSeparator(show: Boolean) {
            if (show) topGuideline.visible() else topGuideline.gone()
        }

        override fun toggleBottomSeparator(show: Boolean) {
            if (show) bottomGuideline.visible() else bottomGuideline.gone()
        }

        override fun setText(text: String?) {
            tvText.text = text
        }
    }

    inner class GoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            HasSeparators,
            HasText,
            HasMinute,
            HasPeriod {
        val topGuideline by findView<View>(R.id.viewIconSeparatorTop)
        val bottomGuideline by findView<View>(R.id.viewIconSeparatorBottom)
        val tvMinute by findView<TextView>(R.id.tvMinute)
        val tvText by findView<TextView>(R.id.tvText)
        val imgGoal by findView<ImageView>(R.id.imgGoal)
        val viewPlay by findView<View>(R.id.viewPlay)
        val tvMultiAngle by findView<TextView>(R.id.tvMultiAngle)

        /**
         * The click resolves the video from the event at the current adapter position when it
         * fires. The position check comes first so that data is not indexed with an invalid
         * position.
         */
        init {
            tvMultiAngle.text = itemView.context.getString(R.string.MatchAreaMultiAngle)
            itemView.setOnClickListener {
                if (!this.isValidPosition()) return@setOnClickListener

                // If no video matches, nothing happens.
                val selectedMultiSourceVideo = multiSourceVideos.find { it.timelineEvent?.idEvent == data[adapterPosition].idEvent }

                selectedMultiSourceVideo?.let(onVideoClicked)
            }
        }

        override var minute: Int? = null
            set(value) {
                tvMinute.text = getMinuteTextForEvent(value, period)
            }

        override var period: FootballMatchPeriod? = null

        override fun toggleTopSeparator(show: Boolean) {
            if (show) topGuideline.visible() else topGuideline.gone()
        }

        override fun toggleBottomSeparator(show: Boolean) {
            if (show) bottomGuideline.visible() else bottomGuideline.gone()
        }

        override fun setText(text: String?) {
            tvText.text = text
        }
    }

    /**
     * No text, image or bold support. Player photos, numbers and names are bound directly in
     * onBindViewHolder.
     */
    inner class SubstitutionTimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            HasSeparators,
            HasMinute,
            HasPeriod {
        val topGuideline by findView<View>(R.id.viewIconSeparatorTop)
        val bottomGuideline by findView<View>(R.id.viewIconSeparatorBottom)

        val tvMinute by findView<TextView>(R.id.tvMinute)

        val ivPlayerOff by findView<ImageView>(R.id.ivPlayerOff)
        val ivPlayerOn by findView<ImageView>(R.id.ivPlayerOn)
        val tvPlayerOffJerseyNumber by findView<TextView>(R.id.tvPlayerOffJerseyNumber)
        val tvPlayerOnJerseyNumber by findView<TextView>(R.id.tvPlayerOnJerseyNumber)
        val tvPlayerOffName by findView<TextView>(R.id.tvPlayerOffName)
        val tvPlayerOnName by findView<TextView>(R.id.tvPlayerOnName)

        override var minute: Int? = null
            set(value) {
                tvMinute.text = getMinuteTextForEvent(value, period)
            }

        override var period: FootballMatchPeriod? = null

        override fun toggleTopSeparator(show: Boolean) {
            if (show) topGuideline.visible() else topGuideline.gone()
        }

        override fun toggleBottomSeparator(show: Boolean) {
            if (show) bottomGuideline.visible() else bottomGuideline.gone()
        }
    }

    interface HasBold {
        fun setBold(bold: Boolean)
    }

    interface HasImage {
        fun setImage(drawable: Drawable?)
    }

    /**
     * A var, so onBindViewHolder can assign it before minute, whose setters read it.
     */
    interface HasPeriod {
        var period: FootballMatchPeriod?
    }

    interface HasMinute {
        /**
         * Assigning this property renders the minute text. null means the minute repeats the
         * previous row's.
         */
        var minute: Int?
    }

    interface HasText {
        fun setText(text: String?)
    }

}
