/*
 * Lists one team's bench in the tablet layout, one player per row, and isHome chooses the home or
 * the away row layout. Lists arrive through onData, which diffs them against the held rows,
 * dispatches the changes and then keeps the new list for binding.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpPlayer
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace

class FootballLineUpBenchTabletAdapter(private val isHome: Boolean) : RecyclerView.Adapter<FootballLineUpBenchTabletAdapter.LineUpPlayerViewHolder>() {

    private val data: MutableList<FootballLineUpPlayer> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineUpPlayerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if(isHome) R.layout.item_match_area_summary_tablet_line_up_bench_home else R.layout.item_match_area_summary_tablet_line_up_bench_away,
            parent,
            false
        )
        return LineUpPlayerViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LineUpPlayerViewHolder, position: Int) {
        val item = data[position]

        // Assigned on every bind, null values included, so a recycled row never keeps the previous
        // player's text.
        holder.tvPlayerShirtNumber.text = item.playerShirtNumber?.toString()
        holder.tvPlayerName.text = item.playerName

    }

    fun onData(newData: List<FootballLineUpPlayer>) {
        // Computed before replace so that it compares the old contents with newData.
        val diffRes = data.calculateDiff(newData)
        diffRes.dispatchUpdatesTo(this)
        data.replace(newData)
    }

    class LineUpPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPlayerShirtNumber: TextView by findView(R.id.tvPlayerShirtNumber)
        val tvPlayerName: TextView by findView(R.id.tvPlayerName)
    }
}
