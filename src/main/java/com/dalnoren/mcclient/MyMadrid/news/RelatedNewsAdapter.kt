/*
 * Shows a list of Content items in a RecyclerView, each row with an image, a title, a like control
 * and a share button, and passes clicks, likes and shares to the three callbacks given at
 * construction. The caller swaps in the whole list through onItems. Each holder keeps its own
 * pending image request, so a recycled row cancels its earlier load before starting a new one. The
 * holder's listeners look up the item by adapterPosition in the current list, and only after
 * isValidPosition passes.
 */
package com.dalnoren.mcclient.MyMadrid.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getImageUrl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toLikedContent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImageRequest
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView
import com.dalnoren.mcclient.MyMadrid.views.LikeView
import com.microsoft.mdp.sdk.model.contents.Content

class RelatedNewsAdapter(private val onNewClicked: (Content) -> Unit,
                         private val onNewLiked: (Content, Boolean) -> Unit,
                         private val onNewShared: (Content) -> Unit) : RecyclerView.Adapter<RelatedNewsAdapter.NewViewHolder>() {

    private var data: List<Content> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_related_content_list, parent, false)
        return NewViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        val new = data[position]
        // Cancels the load started for the item this recycled row showed before, so that image
        // cannot land on the new item.
        holder.imageRequest?.cancel()
        holder.imageRequest = ImagesHandler.loadImage(holder.ivContent, new.getImageUrl(), RipplePaletteImageTarget(holder.ivContent))
        holder.tvContentTitle.text = new.title
        holder.likeView.likedContent = new.toLikedContent()
    }

    /**
     * Replaces the list as a whole with no diffing, so every row is rebound.
     */
    fun onItems(newItems: List<Content>) {
        data = newItems
        notifyDataSetChanged()
    }

    inner class NewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageRequest: ImageRequest? = null
        val ivContent by findView<AspectRatioImageView>(R.id.ivContent)
        val likeView by findView<LikeView>(R.id.likeView)
        val ivShare by findView<ImageView>(R.id.ivShare)
        val tvContentTitle by findView<TextView>(R.id.tvContentTitle)

        /**
         * Listeners are set once per holder. They read data at event time, so they follow later
         * rebinds and onItems calls.
         */
        init {
            itemView.setOnClickListener {
                if (isValidPosition()) {
                    onNewClicked(data[adapterPosition])
                }
            }
            // The first lambda argument is ignored; the item and the new liked flag go to
            // onNewLiked.
            likeView.onLiked = { _, liked ->
                if (isValidPosition()) {
                    onNewLiked(data[adapterPosition], liked)
                }
            }
            ivShare.setOnClickListener {
                if (isValidPosition()) {
                    onNewShared(data[adapterPosition])
                }
            }
        }
    }
}
