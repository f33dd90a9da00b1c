/*
 * Binds a list of VersusPartial rows into RecyclerView items, each with a header cell and home and
 * away value cells. onData diffs the incoming list against the held one, dispatches the resulting
 * changes, then stores the new list, which getItemCount and onBindViewHolder read from. Colours
 * and text styles come with each row, so callers can highlight header or total rows.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.findView

class VersusAdapter : RecyclerView.Adapter<VersusAdapter.VersusPartialViewHolder>() {

    /**
     * Sole backing list; only onData changes it.
     */
    private val data = mutableListOf<VersusPartial>()

    /**
     * Colours are resource ids resolved at bind time; styles are Typeface constants such as BOLD
     * or NORMAL, turned into fonts by FontProvider.
     */
    data class VersusPartial(
            val headerText: String?,
            val homeText: String?,
            val awayText: String?,
            @ColorRes val headerTextColor: Int = R.color.greyLight,
            @ColorRes val valuesTextColor: Int = R.color.greyDark,
            val headerStyle: Int = Typeface.BOLD,
            val valuesStyle: Int = Typeface.NORMAL
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VersusPartialViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_match_area_basket_versus_partial, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VersusPartialViewHolder, position: Int) {
        // Destructuring follows the constructor order of VersusPartial, so reordering its
        // properties would silently swap these values.
        val (header, homeText, awayText, headerColor, valuesColor, headerStyle, valuesStyle) = data[position]

        holder.apply {
            tvHeader.text = header
            tvHomeValue.text = homeText
            tvAwayValue.text = awayText

            tvHeader.setTextColor(itemView.context.color(headerColor))
            tvHomeValue.setTextColor(itemView.context.color(valuesColor))
            tvAwayValue.setTextColor(itemView.context.color(valuesColor))

            tvHeader.typeface = FontProvider.fontForStyle(itemView.context, headerStyle)
            tvHomeValue.typeface = FontProvider.fontForStyle(itemView.context, valuesStyle)
            tvAwayValue.typeface = FontProvider.fontForStyle(itemView.context, valuesStyle)
        }
    }

    fun onData(newData: List<VersusPartial>) {
        // The diff must be taken while data still holds the old rows, so it comes before the
        // replace.
        data.calculateDiff(newData).dispatchUpdatesTo(this)
        data.replace(newData)
    }

    class VersusPartialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeader: TextView by findView(R.id.tvHeader)
        val tvHomeValue: TextView by findView(R.id.tvHomeValue)
        val tvAwayValue: TextView by findView(R.id.tvAwayValue)
    }
}
