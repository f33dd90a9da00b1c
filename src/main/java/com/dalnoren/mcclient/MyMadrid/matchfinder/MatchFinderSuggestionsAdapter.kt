/*
 * Shows, for each loaded match, the badge of the opponent of the team whose id is realMadridTeam,
 * and reports that opponent's id when its row is tapped. onData replaces the whole list and
 * triggers a full rebind. The binder and the click handler read the same list and choose the away
 * side when the home id equals realMadridTeam, and the home side otherwise.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

class MatchFinderSuggestionsAdapter(private val realMadridTeam: String, private val onTeamIdClickListener: (String) -> Unit):
        RecyclerView.Adapter<MatchFinderSuggestionsAdapter.TeamSuggestionViewHolder>() {

    private var data: List<CompetitionMatch> = emptyList()

    inner class TeamSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is set once per holder but reads the list when clicked, so after onData
            // it reports teams from the new data.
            itemView.setOnClickListener {
                if (this.isValidPosition()) {
                    val currentTeamMatch = data[adapterPosition]
                    if (currentTeamMatch.idHomeTeam == realMadridTeam) {
                        onTeamIdClickListener(currentTeamMatch.idAwayTeam)
                    } else {
                        onTeamIdClickListener(currentTeamMatch.idHomeTeam)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSuggestionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_match_finder_suggestion, parent, false)
        return TeamSuggestionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TeamSuggestionViewHolder, position: Int) {
        val currentTeamMatch = data[position]
        // Example: if the home id "A" equals realMadridTeam, the away badge is shown; if neither
        // side matches, the home badge is used.
        val teamBadgeUrl = if(currentTeamMatch.idHomeTeam == realMadridTeam) { currentTeamMatch.awayTeamBadgeUrl } else { currentTeamMatch.homeTeamBadgeUrl  }
        (holder.itemView as ImageView).loadImage(teamBadgeUrl)
    }

    fun onData(newData: List<CompetitionMatch>) {
        this.data = newData
        notifyDataSetChanged()
    }
}
