/*
 * Lists a match's goals in a RecyclerView, each row holding an optional home-side scorer and an
 * optional away-side scorer. Callers push a fresh list through onData, which diffs it against the
 * held list and then swaps the contents. The RecyclerView then reads the row count, inflates
 * holders and binds one ScoreEntry per row. While binding, a side with no scorer has its views
 * hidden. A present scorer shows a photo when their team id equals the id the adapter was built
 * with, and a jersey number otherwise.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.ScoreEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff

/**
 * realMadridTeamId is matched by exact string equality against each scorer's playerTeamId to
 * choose between photo and jersey number.
 */
class ScoreSummaryAdapter(private val realMadridTeamId: String) : RecyclerView.Adapter<ScoreSummaryAdapter.ScoreViewHolder>() {

    /**
     * Private list that only onData changes, so getItemCount and onBindViewHolder read the
     * contents last handed in.
     */
    private val data: MutableList<ScoreEntry> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_area_summary_score, parent, false)
        return ScoreViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Holders are recycled, so every view is reset on each bind: visibility per side first, then
     * texts and images, and last the photo-or-number choice for sides that are present.
     */
    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        val currentItem = data[position]

        //Home player
        val homeItem = currentItem.homeScore
        //Away player
        val awayItem = currentItem.awayScore

        //Views initial state
        holder.imgHomeScorer.toggleVisibility(homeItem != null)
        holder.tvHomeScoreMinute.toggleVisibility(homeItem != null)
        holder.tvHomeScorerName.toggleVisibility(homeItem != null)
        holder.tvHomePlayerJerseyNumber.toggleVisibility(homeItem != null)
        holder.imgAwayScorer.toggleVisibility(awayItem != null)
        holder.tvAwayScoreMinute.toggleVisibility(awayItem != null)
        holder.tvAwayScorerName.toggleVisibility(awayItem != null)
        holder.tvAwayPlayerJerseyNumber.toggleVisibility(awayItem != null)

        //Bind data
        holder.apply {
            imgHomeScorer.loadImage(homeItem?.playerImageUrl, R.drawable.img_avatar_default)
            imgAwayScorer.loadImage(awayItem?.playerImageUrl, R.drawable.img_avatar_default)
            // A minute renders through toInt plus an apostrophe, so 90 shows as 90'. A null minute
            // or a missing side sets the text to null so a recycled row keeps no old value.
            tvHomeScoreMinute.text = if (homeItem != null && homeItem.scoreMinute != null) "${homeItem.scoreMinute.toInt()}\'" else null
            tvAwayScoreMinute.text = if (awayItem != null && awayItem.scoreMinute != null) "${awayItem.scoreMinute.toInt()}\'" else null
            tvHomeScorerName.text = homeItem?.playerName
            tvAwayScorerName.text = awayItem?.playerName
            // The jersey number is turned into text only when both the side and the number exist;
            // otherwise the text is cleared.
            tvHomePlayerJerseyNumber.text = if (homeItem != null && homeItem.playerJerseyNumber != null) "${homeItem.playerJerseyNumber}" else null
            tvAwayPlayerJerseyNumber.text = if (awayItem != null && awayItem.playerJerseyNumber != null) "${awayItem.playerJerseyNumber}" else null

            //Show jersey number or scorer img accordingly depending on the player team id
            //that made the goal
            if (homeItem != null) {
                // A present scorer shows exactly one of photo and jersey number. If playerTeamId
                // equals realMadridTeamId, the photo shows and the number hides; any other id,
                // including null, gives the reverse.
                var isPlayerFromRealMadrid = homeItem.playerTeamId == realMadridTeamId
                holder.imgHomeScorer.toggleVisibility(isPlayerFromRealMadrid, false)
                holder.tvHomePlayerJerseyNumber.toggleVisibility(!isPlayerFromRealMadrid, false)
            }

            if (awayItem != null) {
                var isPlayerFromRealMadrid = awayItem.playerTeamId == realMadridTeamId
                holder.imgAwayScorer.toggleVisibility(isPlayerFromRealMadrid, false)
                holder.tvAwayPlayerJerseyNumber.toggleVisibility(!isPlayerFromRealMadrid, false)
            }
        }
    }

    /**
     * calculateDiff runs while data still holds the previous entries, so the diff compares old
     * against new. Replacing first would diff the new list against itself.
     */
    fun onData(newData: List<ScoreEntry>) {
        data.calculateDiff(newData).dispatchUpdatesTo(this)
        data.replace(newData)
    }

    /**
     * Each field is resolved from itemView by its layout id through the findView delegate.
     */
    class ScoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgHomeScorer: ImageView by findView(R.id.imgHomeScorer)
        val tvHomeScoreMinute: TextView by findView(R.id.tvHomeScoreMinute)
        val tvHomeScorerName: TextView by findView(R.id.tvHomeScorerName)
        val imgAwayScorer: ImageView by findView(R.id.imgAwayScorer)
        val tvAwayScoreMinute: TextView by findView(R.id.tvAwayScoreMinute)
        val tvAwayScorerName: TextView by findView(R.id.tvAwayScorerName)
        val tvHomePlayerJerseyNumber: TextView by findView(R.id.tvHomePlayerJerseyNumber)
        val tvAwayPlayerJerseyNumber: TextView by findView(R.id.tvAwayPlayerJerseyNumber)
    }
}
