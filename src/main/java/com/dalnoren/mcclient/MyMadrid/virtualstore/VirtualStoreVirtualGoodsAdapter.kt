/*
 * Shows a fixed list of virtual goods as rows with a price, a localized name and an image. One
 * constructor flag shows or hides the new-release indicator for every row at once. Each view
 * holder reads its current adapter position when clicked and passes the matching good to the
 * supplied callback.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.microsoft.mdp.sdk.model.fan.VirtualGood

class VirtualStoreVirtualGoodsAdapter(private val isNewRelease: Boolean,
                                      private val virtualGoods: List<VirtualGood>,
                                      private val onVirtualGoodClicked: (VirtualGood) -> Unit)
    : RecyclerView.Adapter<VirtualStoreVirtualGoodsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_virtual_store_virtual_good, parent, false))

    override fun onBindViewHolder(h: ViewHolder, position: Int) {
        // Running the bind inside the item view's context lets the price lookup and name
        // localization use that context's resources and locale.
        with(h.itemView.context) {
            val virtualGood = virtualGoods[position]

            // The "%.0f" pattern prints the locale price with no decimal places.
            h.tvPrice.text = Utils.stringFormat("%.0f", Utils.getLocalePrice(this, virtualGood.price))
            h.tvVirtualGoodName.text = virtualGood.description.localizedName(this)
            h.ivVirtualGoodImage.loadImage(virtualGood.pictureUrl)

            // This is set on every bind because holders are recycled. All rows share the same
            // isNewRelease value.
            h.viewNewReleaseIndicator.toggleVisibility(isNewRelease)
        }
    }

    override fun getItemCount() = virtualGoods.size

    /**
     * The class is inner so that its click listener can read the adapter's list and callback.
     */
    inner class ViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val ivVirtualGoodImage by findView<ImageView>(R.id.ivVirtualGoodImage)
        val tvVirtualGoodName by findView<TextView>(R.id.tvVirtualGoodName)
        private val tvPriceLabel by findView<TextView>(R.id.tvPriceLabel)
        val tvPrice by findView<TextView>(R.id.tvPrice)
        val viewNewReleaseIndicator by findView<View>(R.id.viewNewReleaseIndicator)

        init {
            // The label text never changes, so it is set once when the holder is created rather
            // than on each bind.
            tvPriceLabel.text = "${itemView.context.getString(R.string.Price)}: "
            itemView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so it
                // matches the item's current place in the list. isValidPosition gates the list
                // lookup.
                if (isValidPosition()) {
                    val item = virtualGoods[adapterPosition]
                    onVirtualGoodClicked.invoke(item)
                }
            }
        }
    }
}
