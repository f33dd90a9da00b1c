/*
 * Lists line-up rows for a RecyclerView, each pairing an optional home player with an optional
 * away player. Which views a side shows depends on whether that player's teamId equals the
 * rmTeamId given to the constructor. A matching player shows an image and the aux number, a player
 * from another team shows the plain number, and a missing player shows no number and no name.
 * onData diffs the new list against the held one and dispatches the changes, then replaces the
 * contents, and onBindViewHolder fills a row from the entry at its position.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpBenchData
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

class FootballLineUpAdapterCompat(private val rmTeamId: String) :
    RecyclerView.Adapter<FootballLineUpAdapterCompat.LineUpPlayerViewHolder>() {

    /**
     * Held rows, changed only through onData; its size is the item count.
     */
    private val data = mutableListOf<FootballLineUpBenchData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineUpPlayerViewHolder =
        LineUpPlayerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_match_area_summary_line_up_bench_compat,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LineUpPlayerViewHolder, position: Int) {
        //get the data
        val footballLineUpData = data[position]
        // assign the data
        val homePlayer = footballLineUpData.homePlayer
        val awayPlayer = footballLineUpData.awayPlayer

        // Take rmTeamId "rm" as an example. A home player with teamId "rm" hides this number and
        // shows tvHomePlayerJerseyNumberAux and ivHomePlayer, while a player with teamId "x" shows
        // this number and hides the other two. A null player fails every test here, because null
        // never equals the non-null rmTeamId, so all four home views are toggled off. The number
        // and image views pass false as a second argument, unlike the name and aux views.
        holder.tvHomePlayerJerseyNumber.toggleVisibility(homePlayer != null && homePlayer.teamId != rmTeamId, false)
        holder.tvAwayPlayerJerseyNumber.toggleVisibility(awayPlayer != null && awayPlayer.teamId != rmTeamId, false)
        // Name views depend only on whether the player exists, not on the team.
        holder.tvHomePlayerName.toggleVisibility(homePlayer != null)
        holder.tvAwayPlayerName.toggleVisibility(awayPlayer != null)
        holder.tvHomePlayerJerseyNumberAux.toggleVisibility(homePlayer?.teamId == rmTeamId)
        holder.tvAwayPlayerJerseyNumberAux.toggleVisibility(awayPlayer?.teamId == rmTeamId)
        holder.ivHomePlayer.toggleVisibility(homePlayer?.teamId == rmTeamId, false)
        holder.ivAwayPlayer.toggleVisibility(awayPlayer?.teamId == rmTeamId, false)
        //assign the data
        holder.tvHomePlayerJerseyNumber.text = homePlayer?.playerShirtNumber?.toString()
        holder.tvAwayPlayerJerseyNumber.text = awayPlayer?.playerShirtNumber?.toString()
        holder.tvHomePlayerName.text = homePlayer?.playerName
        holder.tvAwayPlayerName.text = awayPlayer?.playerName
        holder.tvHomePlayerJerseyNumberAux.text = homePlayer?.playerShirtNumber?.toString()
        holder.tvAwayPlayerJerseyNumberAux.text = awayPlayer?.playerShirtNumber?.toString()
        // The image is loaded for every row, hidden or not, with R.drawable.img_avatar_default as
        // the second argument; a null player passes a null URL.
        holder.ivHomePlayer.loadImage(
            homePlayer?.playerImageUrl,
            R.drawable.img_avatar_default
        )
        holder.ivAwayPlayer.loadImage(
            awayPlayer?.playerImageUrl,
            R.drawable.img_avatar_default
        )
    }

    /**
     * The diff reads the held list, so it must run before replace swaps in newData.
     */
    fun onData(newData: List<FootballLineUpBenchData>) {
        data.calculateDiff(newData).dispatchUpdatesTo(this)
        data.replace(newData)
    }

    /**
     * Looks up the eight row views by id through findView delegates.
     */
    class LineUpPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHomePlayerJerseyNumber by findView<TextView>(R.id.tvHomePlayerJerseyNumber)
        val tvAwayPlayerJerseyNumber by findView<TextView>(R.id.tvAwayPlayerJerseyNumber)
        val tvHomePlayerName by findView<TextView>(R.id.tvHomePlayerName)
        val tvAwayPlayerName by findView<TextView>(R.id.tvAwayPlayerName)
        val tvHomePlayerJerseyNumberAux by findView<TextView>(R.id.tvHomePlayerJerseyNumberAux)
        val tvAwayPlayerJerseyNumberAux by findView<TextView>(R.id.tvAwayPlayerJerseyNumberAux)
        val ivHomePlayer by findView<ImageView>(R.id.ivHomePlayer)
        val ivAwayPlayer by findView<ImageView>(R.id.ivAwayPlayer)
    }
}
