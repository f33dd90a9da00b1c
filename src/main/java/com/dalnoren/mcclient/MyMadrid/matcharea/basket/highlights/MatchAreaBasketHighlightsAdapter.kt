package com.dalnoren.mcclient.MyMadrid.matcharea.basket.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace

/**
 * The basket highlights list: one row per platform video of the selected type, opened on click.
 */
class MatchAreaBasketHighlightsAdapter(
        private val onVideoClicked: (MatchAreaVideo) -> Unit
) : RecyclerView.Adapter<MatchAreaBasketHighlightsAdapter.VideoViewHolder>() {

    private val data = mutableListOf<MatchAreaVideo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_football_highlights_video_goal, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = data[position]
        holder.imgVideo.loadImage(item.video.thumbnailUrl)
        holder.tvVideoTitle.text = item.video.title
    }

    fun onData(newData: List<MatchAreaVideo>) {
        val result = data.calculateDiff(newData)
        result.dispatchUpdatesTo(this)

        data.replace(newData)
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgVideo: ImageView by findView(R.id.imgVideo)
        val tvVideoTitle: TextView by findView(R.id.tvVideoTitle)
        private val tvVideoMinute: TextView by findView(R.id.tvVideoMinute)
        private val tvMultiAngle: TextView by findView(R.id.tvMultiAngle)
        private val ivGoalIcon: ImageView by findView(R.id.ivGoalIcon)

        init {
            tvVideoMinute.gone()
            tvMultiAngle.gone()
            ivGoalIcon.gone()

            itemView.setOnClickListener {
                if (isValidPosition()) {
                    onVideoClicked(data[adapterPosition])
                }
            }
        }
    }
}
