/*
 * Displays a basketball match's team statistics as rows, each with a stat name, a home value and
 * an away value. A caller passes a full list to onItems, which replaces the stored list and
 * redraws every row. onBindViewHolder then fills each recycled holder from the item at its
 * position. A missing value shows as "-", and a null mark flag counts as not marked. A marked side
 * gets the bold font and the darker grey, and an unmarked side gets the normal font and the mid
 * grey.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color

class MatchAreaBasketSummaryTeamStatsAdapter : RecyclerView.Adapter<MatchAreaBasketSummaryTeamStatsAdapter.StatViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until onItems is called.
     */
    private var data: List<StatItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_match_area_basket_team_stat,
            parent,
            false
        )
        return StatViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = data[position]
        holder.tvStatName.text = item.statName
        // A null value is shown as "-" rather than as an empty cell.
        holder.tvHomeValue.text = item.homeValue ?: "-"
        holder.tvAwayValue.text = item.awayValue ?: "-"
        // Typeface and colour are set for both sides on every bind and in both branches, so a
        // recycled holder never keeps the bold style of an earlier marked row.
        holder.tvHomeValue.typeface = getTypeface(context, item.markHome ?: false)
        holder.tvAwayValue.typeface = getTypeface(context, item.markAway ?: false)
        holder.tvHomeValue.setTextColor(getTextColor(context, item.markHome ?: false))
        holder.tvAwayValue.setTextColor(getTextColor(context, item.markAway ?: false))
    }

    fun onItems(items: List<StatItem>) {
        data = items
        // The whole list is swapped without any per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    private fun getTypeface(context: Context, highLighted: Boolean) : Typeface? {
        // 1 = highlighted style, 0 = regular style
        val style = if (highLighted) Typeface.BOLD else Typeface.NORMAL
        return FontProvider.fontForStyle(context, style)
    }

    @ColorInt
    private fun getTextColor(context: Context, highLighted: Boolean) : Int {
        // For example, markHome true and markAway null give the home value greyDark and the away
        // value greyMid.
        val color = if (highLighted) R.color.greyDark else R.color.greyMid
        return context.color(color)
    }


    class StatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStatName: TextView by findView(R.id.tvStatName)
        val tvHomeValue: TextView by findView(R.id.tvHomeValue)
        val tvAwayValue: TextView by findView(R.id.tvAwayValue)
    }

    /**
     * One table row; its nullable values and flags fall back to the defaults applied in
     * onBindViewHolder.
     */
    data class StatItem(
        val statName: String,
        val homeValue: String?,
        val awayValue: String?,
        val markHome : Boolean?,
        val markAway : Boolean?
    )
}
