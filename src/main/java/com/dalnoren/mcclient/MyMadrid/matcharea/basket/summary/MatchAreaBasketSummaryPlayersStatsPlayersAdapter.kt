/*
 * Shows the player name column of the basket player stats as one RecyclerView list that mixes
 * header, player and footer rows. getItemViewType picks the row kind from the class of each
 * element, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it. onData replaces the whole list and redraws it, and any element other than BasketPlayerStat,
 * HeaderItem or FooterItem makes the adapter throw.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStat
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage

class MatchAreaBasketSummaryPlayersStatsPlayersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The list is empty at first, so nothing is shown until onData is called.
	 */
	private var data: List<Any> = emptyList()

	companion object {
		private const val ITEM_TYPE_HEADER = 0
		private const val ITEM_TYPE_PLAYER = 1
		private const val ITEM_TYPE_FOOTER = 2
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			ITEM_TYPE_HEADER -> DecoratorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_basket_players_stats_name_header, parent, false))
			ITEM_TYPE_PLAYER -> PlayerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_basket_players_stats_name, parent, false))
			ITEM_TYPE_FOOTER -> DecoratorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_basket_players_stats_name_footer, parent, false))
			else -> throw IllegalStateException("Unknown ViewType")
		}
	}

	override fun getItemCount(): Int = data.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = data[position]
		when {
			// A holder whose type does not match its item is left unbound instead of failing.
			holder is DecoratorViewHolder && item is Decorator -> {
				holder.textView.text = item.text
			}
			holder is PlayerViewHolder && item is BasketPlayerStat -> {
				with(holder) {
					// Stripes use the adapter position, which counts header rows too: with a
					// header at 0, the first player at 1 gets the odd color and the second player
					// at 2 gets the even one.
					itemView.setBackgroundColor(itemView.context.color(if (position % 2 == 0) R.color.matchAreaBasketPlayerStatsEvenColor else R.color.matchAreaBasketPlayerStatsOddColor))
					ivPlayer.loadImage(item.playerImageUrl, R.drawable.img_avatar_default)
					tvPlayerName.text = item.playerName
				}
			}
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (val item = data[position]) {
			is BasketPlayerStat -> ITEM_TYPE_PLAYER
			is HeaderItem -> ITEM_TYPE_HEADER
			is FooterItem -> ITEM_TYPE_FOOTER
			else -> throw IllegalStateException("Unknown ViewType")
		}
	}

	interface Decorator {
		val text: String
	}

	class HeaderItem(override val text: String): Decorator
	class FooterItem(override val text: String): Decorator
	class DecoratorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
		/**
		 * The inflated header and footer layouts must have a TextView as their root, or this cast
		 * throws.
		 */
		val textView = itemView as TextView
	}

	class PlayerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
		val ivPlayer: ImageView by findView(R.id.ivPlayer)
		val tvPlayerName: TextView by findView(R.id.tvPlayerName)
	}

	/**
	 * Keeps the given list as it is and refreshes every row without computing changes per item.
	 */
	fun onData(playersStats: List<Any>) {
		data = playersStats
		notifyDataSetChanged()
	}

}
