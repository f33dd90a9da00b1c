/*
 * Shows match cards in a RecyclerView, one row per entry with an optional home card and an
 * optional away card side by side. onData diffs the new list against the held list and dispatches
 * the changes, then copies the new list in. onBindViewHolder fills a row from the entry at its
 * position, and for a side with no card it hides and clears that side's views so a recycled row
 * shows nothing from an earlier binding.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardType
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

class CardsSummaryAdapter : RecyclerView.Adapter<CardsSummaryAdapter.CardViewHolder>() {

    /**
     * Rows currently shown, changed only through onData; its size is the item count.
     */
    private val data = mutableListOf<CardEntry>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_match_area_summary_card,
                parent,
                false
            )
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        //get the data
        val cardEntry = data[position]
        //assign the data
        val homeCard = cardEntry.homeCard
        val awayCard = cardEntry.awayCard

        // Each side's three views depend only on whether that side has a card, so a row with just
        // a home card leaves the away column blank.
        if (homeCard != null) holder.imgHomeCard.visible() else holder.imgHomeCard.gone()

        if (homeCard != null) holder.tvHomePlayerName.visible() else holder.tvHomePlayerName.gone()

        if (homeCard != null) holder.tvHomeCardMinute.visible() else holder.tvHomeCardMinute.gone()

        if (awayCard != null) holder.imgAwayCard.visible() else holder.imgAwayCard.gone()

        if (awayCard != null) holder.tvAwayPlayerName.visible() else holder.tvAwayPlayerName.gone()

        if (awayCard != null) holder.tvAwayCardMinute.visible() else holder.tvAwayCardMinute.gone()

        // Yellow and red map to their drawables, while no card or any other type passes 0, which
        // leaves the image empty instead of one left over from a recycled row.
        holder.imgHomeCard.setImageResource(
            when (homeCard?.cardType) {
                CardType.YELLOW_CARD -> R.drawable.ic_yellow_card
                CardType.RED_CARD -> R.drawable.ic_red_card
                else -> 0
            }
        )
        holder.imgAwayCard.setImageResource(
            when (awayCard?.cardType) {
                CardType.YELLOW_CARD -> R.drawable.ic_yellow_card
                CardType.RED_CARD -> R.drawable.ic_red_card
                else -> 0
            }
        )

        // A minute gets a trailing apostrophe, so 67 becomes "67'"; a missing card or minute sets
        // null text.
        holder.tvHomeCardMinute.text = homeCard?.minute?.let { "$it'" }
        holder.tvAwayCardMinute.text = awayCard?.minute?.let { "$it'" }

        holder.tvHomePlayerName.text = homeCard?.playerName
        holder.tvAwayPlayerName.text = awayCard?.playerName
    }

    /**
     * The diff reads the held list, so it must run before replace swaps in newData.
     */
    fun onData(newData: List<CardEntry>) {
        data.calculateDiff(newData).dispatchUpdatesTo(this)
        data.replace(newData)
    }

    /**
     * Looks up the six row views by id through findView delegates.
     */
    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgHomeCard by findView<ImageView>(R.id.imgHomeCard)
        val imgAwayCard by findView<ImageView>(R.id.imgAwayCard)
        val tvHomeCardMinute by findView<TextView>(R.id.tvHomeCardMinute)
        val tvAwayCardMinute by findView<TextView>(R.id.tvAwayCardMinute)
        val tvHomePlayerName by findView<TextView>(R.id.tvHomePlayerName)
        val tvAwayPlayerName by findView<TextView>(R.id.tvAwayPlayerName)
    }
}
