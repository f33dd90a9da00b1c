/*
 * Displays a list of NewAsset images, showing the play overlay only on entries that carry a video
 * URL, and reports taps to the callback given at construction. onAssets replaces the whole list
 * and forces a full rebind. Click handlers read the adapter's current list when tapped, so a tap
 * reports whatever asset sits at that position now.
 */
package com.dalnoren.mcclient.MyMadrid.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

class NewsDetailImagesAdapter(
    private val onAssetClickListener: ((index: Int, newAsset: NewAsset?) -> Unit)
) : RecyclerView.Adapter<NewsDetailImagesAdapter.ImageViewHolder>() {
    private var assets: List<NewAsset> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_detail_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int = assets.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val newAsset = assets[position]
        holder.ivContent.loadImage(newAsset.imageUrl)
        // A null videoUrl hides the play overlay. Any non-null value shows it, so an image-only
        // asset shows no play icon.
        holder.ivPlay.toggleVisibility(newAsset.videoUrl != null)
    }

    fun onAssets(newList: List<NewAsset>) {
        assets = newList
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView by findView(R.id.ivContent)
        val ivPlay: View by findView(R.id.ivPlay)

        init {
            itemView.setOnClickListener {
                // The position is checked before indexing assets, because a holder tapped while
                // the list is changing may no longer map to a valid adapter position.
                if (isValidPosition()) onAssetClickListener(adapterPosition, assets[adapterPosition])
            }
        }
    }
}
