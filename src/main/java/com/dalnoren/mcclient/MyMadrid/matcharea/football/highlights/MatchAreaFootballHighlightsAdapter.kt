/*
 * Shows a match's highlights in a RecyclerView as a flat list of header rows and highlight videos.
 * getItemViewType picks one of four row kinds per item: header, ordinary video, goal video, or a
 * "soon" placeholder for a goal that has no playable source yet. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder passes each holder to the bind method for its kind. onData
 * diffs the current list against the new one, dispatches the updates, then replaces the shared
 * data list, which the video holders' click listeners read by adapter position.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType
import com.dalnoren.mcclient.MyMadrid.matcharea.football.MatchAreaGenericImageProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.HighLightVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventPlayerName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.eventType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFormatted
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

/**
 * onVideoClicked receives the tapped row's MultiSourceVideo, from ordinary and goal video rows
 * only.
 */
class MatchAreaFootballHighlightsAdapter(
        private val onVideoClicked: (MultiSourceVideo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, so each
     * value must be distinct.
     */
    companion object {
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_VIDEO_NORMAL = 1
        private const val ITEM_TYPE_VIDEO_GOAL = 2
        private const val ITEM_TYPE_VIDEO_SOON = 3
    }

    /**
     * Holds only HeaderItem and HighLightVideo instances; any other element makes getItemViewType
     * throw. It changes only through onData.
     */
    private val data = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_highlights_header, parent, false)
                HeaderViewHolder(view)
            }
            // Ordinary videos inflate the goal layout too; VideoViewHolder hides its goal icon and
            // never fills the minute view.
            ITEM_TYPE_VIDEO_NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_football_highlights_video_goal, parent, false)
                VideoViewHolder(view)
            }
            ITEM_TYPE_VIDEO_GOAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_football_highlights_video_goal, parent, false)
                VideoGoalViewHolder(view)
            }
            // The soon layout is expected to contain only the title and minute views that
            // VideoSoonViewHolder looks up.
            ITEM_TYPE_VIDEO_SOON -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_football_highlights_video_soon, parent, false)
                VideoSoonViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown View type")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each branch pairs a holder class with an item class; because getItemViewType chose the
     * holder from the item, one branch matches, and a mismatched pair binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        if (holder is HeaderViewHolder && item is HeaderItem) {
            holder.tvTitle.text = item.title
        }

        if (holder is VideoViewHolder && item is HighLightVideo) {
            bindVideoViewHolder(holder, item.multiSourceVideo)
        }

        if (holder is VideoGoalViewHolder && item is HighLightVideo) {
            bindVideoGoalViewHolder(holder, item.multiSourceVideo)
        }

        if (holder is VideoSoonViewHolder && item is HighLightVideo) {
            bindVideoSoonViewHolder(holder, item.multiSourceVideo)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = data[position]) {
            is HeaderItem -> ITEM_TYPE_HEADER
            is HighLightVideo -> when (item.type) {
                // A goal with neither a multi-angle event nor a main video becomes a placeholder
                // row. If a later onData supplies a main video for it, the row becomes a goal row.
                MatchAreaVideoType.GOALS -> if (item.multiSourceVideo.multiAngleEvent == null && item.multiSourceVideo.mainVideo == null) {
                    ITEM_TYPE_VIDEO_SOON
                } else {
                    ITEM_TYPE_VIDEO_GOAL
                }
                else -> ITEM_TYPE_VIDEO_NORMAL
            }
            else -> throw IllegalStateException("Unknown View type")
        }
    }

    /**
     * The diff is computed first, while data still holds the old items. The list is replaced only
     * after the updates are dispatched.
     */
    fun onData(newData: List<Any>) {
        val result = data.calculateDiff(newData)
        result.dispatchUpdatesTo(this)

        data.replace(newData)
    }

    private fun bindVideoViewHolder(holder: VideoViewHolder, video: MultiSourceVideo) {
        val context = holder.itemView.context

        // The play badge appears only when a main video exists, since only that can be played
        // directly.
        holder.viewPlay.toggleVisibility(video.mainVideo != null)

        // Prefers the main video's thumbnail; otherwise a generic image is chosen from the event
        // type and the row position.
        val videoThumnailOfAsset = video.mainVideo?.video?.thumbnailUrl
                ?: MatchAreaGenericImageProvider.getImageForEventType(video.multiAngleEvent?.eventType, holder.adapterPosition)
        holder.imgVideo.loadImage(videoThumnailOfAsset)

        // Title
        val formattedEvent = video.multiAngleEvent?.let {
            // Formatted events get a title built from a template. An event type code not listed
            // below yields null, which becomes an empty string.
            if (it.isFormatted == true) {
                val eventType = when (it.eventType) {
                    1 -> context.getString(R.string.MatchAreaEventTypeChance)
                    2 -> context.getString(R.string.MatchAreaEventTypeStop)
                    3 -> context.getString(R.string.MatchAreaEventTypeWarmUp)
                    5 -> context.getString(R.string.MatchAreaEventTypeDetail)
                    6 -> context.getString(R.string.MatchAreaEventTypePenalty)
                    4 -> context.getString(R.string.MatchAreaEventTypeFault)
                    7 -> context.getString(R.string.MatchAreaEventTypeTribute)
                    8 -> context.getString(R.string.MatchAreaEventTypeTifo)
                    9 -> context.getString(R.string.MatchAreaEventTypeMinuteOfSilence)
                    else -> null
                }

                // Both placeholders are filled; a missing event type or player name leaves that
                // slot empty, e.g. only the player name remains.
                context.getString(R.string.MatchAreaVideoTitle)
                        .replace("{EventType}", eventType ?: emptyString())
                        .replace("{Player}", video.eventPlayerName ?: emptyString())
            } else {
                // Unformatted events show their own title as sent.
                video.multiAngleEvent?.title
            }
        }

        // The main video's title wins; the event-based title is used only without one, and the
        // text is null when neither exists.
        holder.tvVideoTitle.text = video.mainVideo?.video?.title ?: formattedEvent

        // The multi-angle label marks rows that carry a multi-angle event.
        holder.tvMultiAngle.toggleVisibility(video.multiAngleEvent != null)
    }

    private fun bindVideoGoalViewHolder(holder: VideoGoalViewHolder, video: MultiSourceVideo) {
        val context = holder.itemView.context
        val goalPlayer = video.multiAngleEvent?.eventPlayerName

        // With a player name, the title is the template filled with the goal type and that name;
        // without one, the event's own title is used.
        val formattedEvent = video.multiAngleEvent?.let { event ->
            goalPlayer?.let {
                context.getString(R.string.MatchAreaVideoTitle)
                        .replace("{EventType}", context.getString(R.string.MatchAreaEventTypeGoal))
                        .replace("{Player}", it)
            } ?: event.title
        }

        // Last-resort "goal soon" title naming the timeline event's first player, or leaving the
        // name empty.
        val goalVideoTitle = context.getString(R.string.MatchAreaGoalSoon)
                .replace("{Player}", video.timelineEvent?.firstPlayer?.playerName
                        ?: emptyString())

        // Without a main video thumbnail, a generic goal image is picked by row position.
        val goalImageOfAsset = video.mainVideo?.video?.thumbnailUrl ?: MatchAreaGenericImageProvider.getGoalImage(holder.adapterPosition)
        holder.imgVideo.loadImage(goalImageOfAsset)
        // Title precedence: main video title, then the event-based title, then the "goal soon"
        // text, so the goal row always gets some title.
        holder.tvVideoTitle.text = video.mainVideo?.video?.title ?: formattedEvent ?: goalVideoTitle
        // A minute of 45 shows as "45'". A null minute sets null text.
        holder.tvVideoMinute.text = video.eventMinute?.let { "$it'" }
        holder.viewPlay.toggleVisibility(video.mainVideo != null)
        holder.tvMultiAngle.toggleVisibility(video.multiAngleEvent != null)
    }

    /**
     * Placeholder rows show only the "goal soon" title and the minute, with no image or play
     * badge.
     */
    private fun bindVideoSoonViewHolder(holder: VideoSoonViewHolder, video: MultiSourceVideo) {
        val context = holder.itemView.context
        val goalVideoTitle = context.getString(R.string.MatchAreaGoalSoon)
                .replace("{Player}", video.timelineEvent?.firstPlayer?.playerName
                        ?: emptyString())

        holder.tvVideoTitle.text = goalVideoTitle
        holder.tvVideoMinute.text = video.eventMinute?.let { "$it'" }
    }

    data class HeaderItem(val title: String)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The header layout's root view must itself be a TextView, or this cast fails.
         */
        val tvTitle: TextView = itemView as TextView
    }

    /**
     * Inner so the click listener can read the adapter's data and callback.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgVideo: ImageView by findView(R.id.imgVideo)
        val tvVideoTitle: TextView by findView(R.id.tvVideoTitle)
        val viewPlay: View by findView(R.id.viewPlay)
        val tvMultiAngle: TextView by findView(R.id.tvMultiAngle)
        private val ivGoalIcon: ImageView by findView(R.id.ivGoalIcon)

        init {
            tvMultiAngle.text = itemView.context.getString(R.string.MatchAreaMultiAngle)
            // Hides the goal icon because ordinary videos reuse the goal layout.
            ivGoalIcon.gone()

            itemView.setOnClickListener {
                // The position is checked before indexing data, since adapterPosition can be unset
                // while the list is changing.
                if (isValidPosition()) {
                    val item = data[adapterPosition]

                    // Only highlight items trigger the callback, passing their MultiSourceVideo.
                    if (item is HighLightVideo) {
                        onVideoClicked(item.multiSourceVideo)
                    }
                }
            }
        }
    }

    inner class VideoGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgVideo: ImageView by findView(R.id.imgVideo)
        val tvVideoTitle: TextView by findView(R.id.tvVideoTitle)
        val tvVideoMinute: TextView by findView(R.id.tvVideoMinute)
        val viewPlay: View by findView(R.id.viewPlay)
        val tvMultiAngle: TextView by findView(R.id.tvMultiAngle)

        init {
            tvMultiAngle.text = itemView.context.getString(R.string.MatchAreaMultiAngle)

            // Same click handling as ordinary video rows: validate the position, then forward the
            // highlight's video.
            itemView.setOnClickListener {
                if (isValidPosition()) {
                    val item = data[adapterPosition]

                    if (item is HighLightVideo) {
                        onVideoClicked(item.multiSourceVideo)
                    }
                }
            }
        }
    }

    /**
     * Registers no click listener, so tapping a placeholder row does nothing.
     */
    inner class VideoSoonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvVideoTitle: TextView by findView(R.id.tvVideoTitle)
        val tvVideoMinute: TextView by findView(R.id.tvVideoMinute)
    }
}
