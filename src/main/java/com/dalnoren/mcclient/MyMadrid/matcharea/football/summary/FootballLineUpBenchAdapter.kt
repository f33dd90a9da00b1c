/*
 * Shows a match bench as rows that pair one home substitute with one away substitute, and either
 * side may be missing. The owner sends each new list to onData, which diffs it against the list
 * already held, passes the changes to the RecyclerView and then stores it. onBindViewHolder reads
 * rows from that stored list by position.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpBenchData
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

class FootballLineUpBenchAdapter : RecyclerView.Adapter<FootballLineUpBenchAdapter.LineUpPlayerViewHolder>() {

    /**
     * Backing list for the rows. Only onData changes it, and the positions used by getItemCount
     * and onBindViewHolder index into it.
     */
    private val data: MutableList<FootballLineUpBenchData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineUpPlayerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_match_area_summary_line_up_bench,
            parent,
            false
        )
        return LineUpPlayerViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LineUpPlayerViewHolder, position: Int) {
        val item = data[position]
        val homePlayer = item.homePlayer
        val awayPlayer = item.awayPlayer

        // Both branches are set for each side because holders are recycled: a row whose side is
        // null must hide views that an earlier row may have shown.
        if (homePlayer != null) holder.tvHomePlayerName.visible() else holder.tvHomePlayerName.gone()
        if (homePlayer != null) holder.tvHomePlayerShirtNumber.visible() else holder.tvHomePlayerShirtNumber.gone()

        if (awayPlayer != null) holder.tvAwayPlayerName.visible() else holder.tvAwayPlayerName.gone()
        if (awayPlayer != null) holder.tvAwayPlayerShirtNumber.visible() else holder.tvAwayPlayerShirtNumber.gone()

        // Text is assigned even when the player is null, so a recycled holder drops the previous
        // row's name and number. A null shirt number gives an empty label.
        holder.tvHomePlayerShirtNumber.text = homePlayer?.playerShirtNumber?.toString()
        holder.tvHomePlayerName.text = homePlayer?.playerName
        holder.tvAwayPlayerShirtNumber.text = awayPlayer?.playerShirtNumber?.toString()
        holder.tvAwayPlayerName.text = awayPlayer?.playerName
    }

    fun onData(newData: List<FootballLineUpBenchData>) {
        // The diff is taken while data still holds the old rows, so it has to run before
        // data.replace.
        val diffRes = data.calculateDiff(newData)
        diffRes.dispatchUpdatesTo(this)
        data.replace(newData)
    }

    class LineUpPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHomePlayerShirtNumber: TextView by findView(R.id.tvHomePlayerShirtNumber)
        val tvHomePlayerName: TextView by findView(R.id.tvHomePlayerName)

        val tvAwayPlayerShirtNumber: TextView by findView(R.id.tvAwayPlayerShirtNumber)
        val tvAwayPlayerName: TextView by findView(R.id.tvAwayPlayerName)
    }
}
