/*
 * Lists a penalty shoot-out in a RecyclerView, one row per kick round, each with an optional
 * home-side and an optional away-side shot. onData diffs the new list against the held one and
 * then replaces it, and the RecyclerView binds each PenaltyShotEntry into a row. A row shows its
 * round number, and each present side shows a scorer photo or jersey number and an outcome icon.
 * The choice of photo, number and icon colour depends on whether the shooter's team id equals the
 * id the adapter was built with.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShotEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff

/**
 * realMadridTeamId is compared by string equality with each shooter's playerTeamId. It drives both
 * the photo-or-number choice and the outcome icon colour.
 */
class ShootOutsSummaryAdapter(private val realMadridTeamId: String) : RecyclerView.Adapter<ShootOutsSummaryAdapter.PenaltyShotViewHolder>() {

    /**
     * Private backing list that only onData replaces.
     */
    private val data: MutableList<PenaltyShotEntry> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenaltyShotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_summary_penalty_shot, parent, false)
        return PenaltyShotViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Every bind resets all views, because holders are reused across rows and across sides that
     * may be missing.
     */
    override fun onBindViewHolder(holder: PenaltyShotViewHolder, position: Int) {
        val currentItem = data[position]

        //Home player
        val homeItem = currentItem.homePenaltyShot
        //Away player
        val awayItem = currentItem.awayPenaltyShot

        //Initial state
        holder.imgHomeScorer.toggleVisibility(homeItem != null)
        holder.tvHomeScorerName.toggleVisibility(homeItem != null)
        holder.ivHomePenaltyOutcome.toggleVisibility(homeItem != null)
        holder.tvHomePlayerJerseyNumber.toggleVisibility(homeItem != null)
        holder.imgAwayScorer.toggleVisibility(awayItem != null)
        holder.tvAwayScorerName.toggleVisibility(awayItem != null)
        holder.ivAwayPenaltyOutcome.toggleVisibility(awayItem != null)
        holder.tvAwayPlayerJerseyNumber.toggleVisibility(awayItem != null)

        //Bind data
        holder.apply {
            // The round number comes from the row position, not from the entry: position 0 shows
            // "1" and position 4 shows "5". Reordering the list renumbers the rows.
            tvPenaltyShotNumber.text = "${position + 1}"
            imgHomeScorer.loadImage(homeItem?.playerImageUrl, R.drawable.img_avatar_default)
            imgAwayScorer.loadImage(awayItem?.playerImageUrl, R.drawable.img_avatar_default)
            tvHomeScorerName.text = homeItem?.playerName
            tvAwayScorerName.text = awayItem?.playerName
            tvHomePlayerJerseyNumber.text = if (homeItem != null && homeItem.playerJerseyNumber != null) "${homeItem.playerJerseyNumber}" else null
            tvAwayPlayerJerseyNumber.text = if (awayItem != null && awayItem.playerJerseyNumber != null) "${awayItem.playerJerseyNumber}" else null
        }

        // A missing side was already hidden above, so its outcome icon keeps whatever resource it
        // had but stays invisible.
        if (homeItem != null) {
            val isPlayerFromRealMadrid = homeItem.playerTeamId == realMadridTeamId
            holder.imgHomeScorer.toggleVisibility(isPlayerFromRealMadrid, false)
            holder.tvHomePlayerJerseyNumber.toggleVisibility(!isPlayerFromRealMadrid, false)
            // The icon is picked in order. A scored shot by a player of the configured team gets
            // the team indicator. A scored shot by anyone else gets the opponent indicator. scored
            // false or null falls to the missed icon, so an entry with scored null shows as a
            // miss.
            holder.ivHomePenaltyOutcome.setImageResource(
                when {
                    homeItem.scored == true && isPlayerFromRealMadrid -> R.drawable.shape_match_area_real_madrid_circle_indicator
                    homeItem.scored == true && !isPlayerFromRealMadrid -> R.drawable.shape_match_area_opponent_circle_indicator
                    else -> R.drawable.ic_shoot_out_missed
                }
            )
        }

        // The away side follows the same rules as the home side, using its own views.
        if (awayItem != null) {
            val isPlayerFromRealMadrid = awayItem.playerTeamId == realMadridTeamId
            holder.imgAwayScorer.toggleVisibility(isPlayerFromRealMadrid, false)
            holder.tvAwayPlayerJerseyNumber.toggleVisibility(!isPlayerFromRealMadrid, false)
            holder.ivAwayPenaltyOutcome.setImageResource(
                when {
                    awayItem.scored == true && isPlayerFromRealMadrid -> R.drawable.shape_match_area_real_madrid_circle_indicator
                    awayItem.scored == true && !isPlayerFromRealMadrid -> R.drawable.shape_match_area_opponent_circle_indicator
                    else -> R.drawable.ic_shoot_out_missed
                }
            )
        }
    }

    /**
     * The diff must be computed before the replace, while data still holds the old entries.
     */
    fun onData(newData: List<PenaltyShotEntry>) {
        data.calculateDiff(newData).dispatchUpdatesTo(this)
        data.replace(newData)
    }

    /**
     * Fields are looked up from itemView by layout id through the findView delegate.
     * tvPenaltyShotNumber is the one view shared by both sides.
     */
    class PenaltyShotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPenaltyShotNumber: TextView by findView(R.id.tvPenaltyShotNumber)
        val ivHomePenaltyOutcome: ImageView by findView(R.id.ivHomePenaltyOutcome)
        val ivAwayPenaltyOutcome: ImageView by findView(R.id.ivAwayPenaltyOutcome)
        val imgHomeScorer: ImageView by findView(R.id.imgHomeScorer)
        val imgAwayScorer: ImageView by findView(R.id.imgAwayScorer)
        val tvHomeScorerName: TextView by findView(R.id.tvHomeScorerName)
        val tvAwayScorerName: TextView by findView(R.id.tvAwayScorerName)
        val tvHomePlayerJerseyNumber: TextView by findView(R.id.tvHomePlayerJerseyNumber)
        val tvAwayPlayerJerseyNumber: TextView by findView(R.id.tvAwayPlayerJerseyNumber)
    }
}
