/*
 * Shows offers in a RecyclerView, each row with an image from the asset URL and the title.
 * onOffers replaces the whole list, and a tap on a row passes that offer and its position to
 * onItemClicked.
 */
package com.dalnoren.mcclient.MyMadrid.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.microsoft.mdp.sdk.model.contents.CompactContent

class OffersAdapter(
    private val context: Context,
    private val onItemClicked: (CompactContent, Int) -> Unit
) : RecyclerView.Adapter<OffersAdapter.OffersHolder>() {

    /**
     * Replaced as a whole by onOffers and never changed in place.
     */
    private var data = emptyList<CompactContent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersHolder =
        LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false).let {
            OffersHolder(it)
        }

    override fun getItemCount(): Int =
        data.count()

    override fun onBindViewHolder(offersHolder: OffersHolder, adapterPosition: Int) {
        data[adapterPosition].let { offer ->
            offersHolder.ivOffer.loadImage(offer.asset?.assetUrl)
            offersHolder.tvTitle.text = offer.title
        }
    }

    fun onOffers(offers: List<CompactContent>) {
        data = offers
        // Rebinds every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    inner class OffersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivOffer: ImageView by findView(R.id.ivOffer)
        val tvTitle: TextView by findView(R.id.tv_title)

        init {
            itemView.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound
                // to a current item. The check with isValidPosition runs before data is indexed.
                if (isValidPosition()) {
                    onItemClicked(data[adapterPosition], adapterPosition)
                }
            }
        }
    }
}
