/*
 * Shows a feed that mixes advertisement items and news Content in one RecyclerView. Entries arrive
 * in batches through onItems and are kept in one untyped list. getItemViewType maps each entry's
 * class to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the entry back. Advertisement views become observers of the given Lifecycle on bind and
 * are removed on recycle. Clicks on a news row or its share icon pass that row's Content to the
 * supplied callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.news

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getHasVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getImageUrl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImageRequest
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView
import com.microsoft.mdp.sdk.model.contents.Content

class NewsAdapter(
    private val lifecycle: Lifecycle,
    private val onNewClicked: (Content) -> Unit,
    private val onNewShared: (Content) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds NewsFragment.AdvertisementItem and Content entries; any other type throws in
     * getItemViewType.
     */
    private val data: MutableList<Any> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =

        when (viewType) {
            ITEM_TYPE_ADVERTISEMENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_advertisement_list, parent, false)
                AdvertisementViewHolder(view)
            }
            ITEM_TYPE_NEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_content_list, parent, false)
                NewViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown view type")
        }

    override fun getItemCount(): Int = data.size

    /**
     * The holder class comes from getItemViewType for the same position, so each cast matches the
     * entry stored there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdvertisementViewHolder) {
            bindAdvertisementViewHolder(holder, data[position] as NewsFragment.AdvertisementItem)
        }
        if (holder is NewViewHolder) {
            bindNewViewHolder(holder, data[position] as Content)
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is NewsFragment.AdvertisementItem -> ITEM_TYPE_ADVERTISEMENT
            is Content -> ITEM_TYPE_NEW
            else -> throw IllegalStateException("Unknown view type")
        }

    /**
     * Undoes the addObserver from bindAdvertisementViewHolder, so a recycled banner is no longer
     * tied to the lifecycle; news holders need nothing here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is AdvertisementViewHolder -> lifecycle.removeObserver(holder.advertisementView)
        }
    }

    /**
     * Only appends; this class never removes or replaces entries. Example: with 10 entries and 5
     * new ones, the list reaches 15 and the insert range starts at 15 - 5 = 10 with count 5.
     */
    fun onItems(newItems: List<Any>) {
        data.addAll(newItems)
        notifyItemRangeInserted(data.size - newItems.size, newItems.size)
    }

    private fun bindAdvertisementViewHolder(
        holder: AdvertisementViewHolder,
        advertisementItem: NewsFragment.AdvertisementItem
    ) {
        holder.advertisementView.setConfig(advertisementItem.dfpAdConfig)
        lifecycle.addObserver(holder.advertisementView)
    }

    private fun bindNewViewHolder(holder: NewViewHolder, content: Content) {
        // Cancels any request left from this holder's previous binding before starting a new one,
        // so each holder keeps at most one request.
        holder.imageRequest?.cancel()
        holder.imageRequest = ImagesHandler.loadImage(
            imageView = holder.ivContent,
            url = content.getImageUrl(),
            imageTarget = RipplePaletteImageTarget(holder.ivContent)
        )
        // A null title shows emptyString(); other titles are parsed as HTML.
        holder.tvContentTitle.text = content.title?.let { Html.fromHtml(it) } ?: emptyString()
        holder.ivPlay.toggleVisibility(content.getHasVideo())
    }

    inner class AdvertisementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val advertisementView: AdvertisementView by findView(R.id.promotion_banner)
    }

    inner class NewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Stored on each bind so the next bind of this holder can cancel it.
         */
        var imageRequest: ImageRequest? = null

        val ivContent: AspectRatioImageView by findView(R.id.ivContent)
        val ivShare: ImageView by findView(R.id.ivShare)
        val tvContentTitle: TextView by findView(R.id.tvContentTitle)
        val ivPlay: View by findView(R.id.ivPlay)

        init {
            itemView.setOnClickListener {
                // The position is read at click time, not captured at creation, because the holder
                // is reused for different entries.
                if (this.isValidPosition()) {
                    // This holder is only created for Content view types, so the cast matches the
                    // clicked entry.
                    val content = data[adapterPosition] as Content
                    onNewClicked(content)
                }
            }
            ivShare.setOnClickListener {
                if (this.isValidPosition()) {
                    val content = data[adapterPosition] as Content
                    onNewShared(content)
                }
            }
        }
    }

    companion object {
        /**
         * The ids that getItemViewType returns and onCreateViewHolder matches to a layout.
         */
        private const val ITEM_TYPE_ADVERTISEMENT = 0
        private const val ITEM_TYPE_NEW = 1
    }

}
