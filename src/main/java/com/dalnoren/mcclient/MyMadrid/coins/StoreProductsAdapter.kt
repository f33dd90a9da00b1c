/*
 * Shows a grid of coin products, each with its SKU price and picture, and reports taps through
 * onItemClicked. onData replaces the whole list and triggers a full rebind.
 */
package com.dalnoren.mcclient.MyMadrid.coins

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage

class StoreProductsAdapter(private val context: Context, private val onItemClicked: (ExtendedSku) -> Unit) : RecyclerView.Adapter<StoreProductsAdapter.ViewHolder>() {
    
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val price: TextView by findView(R.id.tv_price)
        val img: ImageView by findView(R.id.icon)

        init {
            itemView.setOnClickListener {
                // A holder that is being removed or is not yet laid out has no position. Indexing
                // items with NO_POSITION would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClicked(items[adapterPosition])
                }
            }
        }
    }

    /**
     * Starts empty, so the grid shows nothing until onData is called.
     */
    private var items: List<ExtendedSku> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreProductsAdapter.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_grid_virtual_coin, parent, false))

    override fun onBindViewHolder(holder: StoreProductsAdapter.ViewHolder, position: Int) {
        with(items[position]) {
            holder.price.text = skuDetails.price
            holder.img.loadImage(pictureUrl)
        }
    }

    override fun getItemCount(): Int = items.size

    fun onData(data: List<ExtendedSku>) {
        items = data
        notifyDataSetChanged()
    }
}
