/*
 * Binds the news rows of MultipleNewsPlaceholder from a list of ContentWithAd, which
 * ContentDiffCallback diffs. Each bind loads the image, sets the title and the play icon, and
 * moves the row's ad view, if it has one, into the row's ad container. Taps on the row or on the
 * share icon map the holder's adapter position back to its item and call the lambdas given by the
 * owner.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getHasVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getImageUrl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImageRequest
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView
import com.microsoft.mdp.sdk.model.contents.Content

class MultipleNewsPlaceholderAdapter(
    private val onNewClicked: (Content) -> Unit,
    private val onNewShared: (Content) -> Unit,
) : ListAdapter<ContentWithAd, MultipleNewsPlaceholderAdapter.NewViewHolder>(ContentDiffCallback()) {
    /**
     * Taken from the parent on each onCreateViewHolder; onBindViewHolder attaches ads only once
     * this is set.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NewViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_content_list, parent, false)
        return NewViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: NewViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // Holders are recycled, so the request from the previous bind is cancelled first, which
        // keeps an old image from landing on this row.
        holder.imageRequest?.cancel()
        holder.imageRequest =
            ImagesHandler.loadImage(
                holder.ivContent,
                item.content.getImageUrl(),
                RipplePaletteImageTarget(holder.ivContent),
            )
        // A null title shows emptyString(); otherwise any HTML markup in the title is rendered.
        holder.tvContentTitle.text =
            item.content.title?.let { Html.fromHtml(it) } ?: emptyString()
        holder.ivPlay.toggleVisibility(
            item.content.getHasVideo(),
        )

        // Clearing and hiding the container first keeps a recycled row from showing the ad of the
        // row it held before.
        holder.lytAdNewsMultiple.removeAllViews()
        holder.lytAdNewsMultiple.visibility = View.GONE
        item.ad?.let {
            context?.let { _ ->
                holder.lytAdNewsMultiple.visible()
                (it.parent as? ViewGroup)?.removeView(it)
                holder.lytAdNewsMultiple.addView(it)
            }
        }
    }

    inner class NewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: AspectRatioImageView by findView(R.id.ivContent)
        val ivShare: ImageView by findView(R.id.ivShare)
        val tvContentTitle: TextView by findView(R.id.tvContentTitle)
        val ivPlay: View by findView(R.id.ivPlay)
        var lytAdNewsMultiple: LinearLayout = itemView.findViewById(R.id.lytAdNewsMultiple)
        /**
         * Kept so that the next bind of this holder can cancel it.
         */
        var imageRequest: ImageRequest? = null

        init {
            itemView.setOnClickListener {
                // getItem runs only when isValidPosition() passes for this holder.
                if (isValidPosition()) {
                    val item = getItem(adapterPosition)
                    onNewClicked(item.content)
                }
            }
            ivShare.setOnClickListener {
                if (isValidPosition()) {
                    val item = getItem(adapterPosition)
                    onNewShared(item.content)
                }
            }
        }
    }
}
