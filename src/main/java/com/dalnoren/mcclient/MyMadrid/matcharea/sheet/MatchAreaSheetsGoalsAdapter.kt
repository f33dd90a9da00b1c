/*
 * Shows a goals list in a RecyclerView with three kinds of rows: a stadium connection warning,
 * goal entries, and an empty state. getItemViewType maps each item's class to an int constant, and
 * onCreateViewHolder inflates the matching layout. Only goal rows are bound per position; the
 * warning and empty rows set their fixed text once, when the holder is created. Each goal holder
 * registers its expansion layout in one collection owned by the adapter. Its click listeners look
 * up the row's current item when clicked, and getRmPlayer picks which of the goal's two players
 * belongs to a configured team.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.expansionpanel.ExpansionLayout
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.DefaultItemCallback
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

/**
 * The adapter does not open videos or URLs itself; goal-row clicks pass the selected video or
 * merchandising URL to these callbacks.
 */
class MatchAreaSheetsGoalsAdapter(
    private val onVideoClicked: (multiVideo: MultiSourceVideo) -> Unit,
    private val onMerchandisingClicked: (merchUrl: String) -> Unit,
) :
    ListAdapter<GoalsAdapterItem, RecyclerView.ViewHolder>(DefaultItemCallback()) {

    companion object {
        /**
         * These values must stay the same in getItemViewType and onCreateViewHolder, because one
         * produces them and the other switches on them.
         */
        private const val ITEM_TYPE_STADIUM_WARNING = 0
        private const val ITEM_TYPE_GOAL = 1
        private const val ITEM_TYPE_EMPTY = 2
    }

    /**
     * Every GoalHolder adds its layout here in init, so the collection grows with each holder
     * inflated, not with each item bound.
     */
    private val expansionsCollection = ExpansionLayoutCollection()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than the three constants reaches the else branch and throws.
        val holder = when (viewType) {
            ITEM_TYPE_STADIUM_WARNING -> {
                StadiumConnectionWarningHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_match_area_sheet_stadium_warning, parent, false)
                )
            }
            ITEM_TYPE_GOAL -> {
                GoalHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_match_area_sheet_goal, parent, false)
                )
            }
            ITEM_TYPE_EMPTY -> {
                EmptyStateHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_match_area_sheet_empty, parent, false)
                )
            }
            else -> throw IllegalStateException("Unknown viewType")
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so this when must cover every item subtype; adding a new
        // subtype needs a branch here.
        return when (getItem(position)) {
            is StadiumConnectionWarningItem -> {
                ITEM_TYPE_STADIUM_WARNING
            }
            is GoalItem -> {
                ITEM_TYPE_GOAL
            }
            is EmptyStateGoalsItem -> {
                ITEM_TYPE_EMPTY
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType giving GoalHolder only to GoalItem positions; the
        // other holders are fully set up in their init blocks.
        when (holder) {
            is GoalHolder -> holder.bind(getItem(position) as GoalItem)
        }
    }

    private class StadiumConnectionWarningHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val tvTitle by findView<TextView>(R.id.tvTitle)
        private val tvDescription by findView<TextView>(R.id.tvDescription)

        init {
            // The text is set once, because this row shows no per-item data and a recycled holder
            // keeps it.
            tvTitle.text = itemView.context.getString(R.string.MatchDayConnectToWifiTitle)
            tvDescription.text = itemView.context.getString(R.string.MatchDayConnectToWifiDescription)
        }
    }

    private class EmptyStateHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val errorView by findView<ErrorView>(R.id.errorView)

        init {
            errorView.setMessageById(R.string.NoMatchData)
        }
    }

    /**
     * It is inner so it can reach expansionsCollection, currentList, the callbacks and
     * getRmPlayer.
     */
    inner class GoalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivPlay by findView<View>(R.id.ivPlay)
        private val tvPlayerName by findView<TextView>(R.id.tvPlayerName)
        private val tvGoalDescription by findView<TextView>(R.id.tvGoalDescription)
        private val ivPlayer by findView<ImageView>(R.id.ivPlayer)
        private val layoutExpansion by findView<ExpansionLayout>(R.id.layoutExpansion)
        private val layoutBuyMerch by findView<View>(R.id.layoutBuyMerch)
        private val tvBuyMerchLabel by findView<TextView>(R.id.tvBuyMerchLabel)

        init {
            expansionsCollection.add(layoutExpansion)
            tvBuyMerchLabel.text = itemView.context.getString(R.string.BuyItem)
            // The listener is set once per holder, so the item is read at click time; getOrNull
            // turns a -1 or out-of-range position into null, and then no callback runs.
            ivPlay.setOnClickListener {
                (currentList.getOrNull(adapterPosition) as? GoalItem)?.let { onVideoClicked(it.video) }
            }
            layoutBuyMerch.setOnClickListener {
                // The URL is resolved again through getRmPlayer at click time; if no player
                // matches or the URL is null, nothing is called.
                val merchUrl = (currentList.getOrNull(adapterPosition) as? GoalItem)?.video?.getRmPlayer()?.playerMerchandisingUrl
                if (merchUrl != null) {
                    onMerchandisingClicked(merchUrl)
                }
            }
        }

        fun bind(goal: GoalItem) {
            with(itemView.context) {
                // The "{Player}" placeholder is replaced with the scorer's name, or with an empty
                // string when the name is null.
                tvPlayerName.text = getString(R.string.MatchDayGoalTitle).replace(
                    "{Player}", goal.video.eventPlayerName ?: ""
                )
                // For example, abbreviation "min", minute 23 and text "Header" give "Min 23
                // Header".
                tvGoalDescription.text =
                    "${getString(R.string.MinutesAbbreviation).capitalize()} ${goal.video.timelineEvent?.minute} ${goal.video.timelineEvent?.text}"
                // The play button shows if either a main video or a multi-angle event exists.
                ivPlay.toggleVisibility(goal.video.mainVideo != null || goal.video.multiAngleEvent != null)
                ivPlayer.loadImage(goal.video.getRmPlayer()?.playerImageUrl)
                // Unlike the click handler's null check, this hides the row for a blank URL as
                // well as a null one.
                layoutBuyMerch.toggleVisibility(goal.video.getRmPlayer()?.playerMerchandisingUrl.isNullOrBlank().not())

            }
        }

    }

    /**
     * The id list is rebuilt from configuration on every call. The first player is checked before
     * the second, so it wins if both match. The result is null when neither player matches or
     * there is no timelineEvent.
     */
    private fun MultiSourceVideo.getRmPlayer(): PlayerInfo? {
        val realMadridTeamIds = listOf(
            AppConfigurationHandler.getInstance().realMadridFootbalTeamId,
            AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId,
            AppConfigurationHandler.getInstance().realMadridBasketTeamId
        )

        return if (realMadridTeamIds.contains(timelineEvent?.firstPlayer?.playerTeamId)) {
            timelineEvent?.firstPlayer
        } else if (realMadridTeamIds.contains(timelineEvent?.secondPlayer?.playerTeamId)) {
            timelineEvent?.secondPlayer
        } else {
            null
        }

    }

}
