/*
 * Shows game items in a RecyclerView. onGames swaps in a whole new list and redraws, binding fills
 * each row with the item's asset image and description, and a tap reports the item and its adapter
 * position to the callback given at construction.
 */
package com.dalnoren.mcclient.MyMadrid.games

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.microsoft.mdp.sdk.model.contents.CompactContent

class GamesAdapter(private val context: Context, private val onGameClicked: (CompactContent, Int) -> Unit) : RecyclerView.Adapter<GamesAdapter.GameHolder>() {

    private var data: List<CompactContent> = emptyList()

    override fun onBindViewHolder(holder: GameHolder, position: Int) {
        data[position].let {
            holder.ivGame.loadImage(it.asset?.assetUrl)
            holder.tvDescription.text = it.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : GameHolder {
        return GameHolder(LayoutInflater.from(context).inflate(R.layout.item_game, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The list is replaced rather than merged, so every row rebinds, and the adapter holds the
     * caller's list object itself.
     */
    fun onGames(newList: List<CompactContent>) {
        data = newList
        notifyDataSetChanged()
    }

    inner class GameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivGame: ImageView by findView(R.id.ivGame)
        val tvDescription: TextView by findView(R.id.tvDescription)

        /**
         * The listener is set once per holder and reads the position at click time, so a recycled
         * holder reports its current row; clicks are dropped unless isValidPosition holds.
         */
        init {
            itemView.setOnClickListener {
                if (this.isValidPosition()) {
                    onGameClicked(data[adapterPosition], adapterPosition)
                }
            }
        }

    }

}
