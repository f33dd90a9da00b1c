/*
 * Shows camera rows and empty-state rows in a RecyclerView, and ListAdapter diffs each submitted
 * list with DefaultItemCallback. getItemViewType maps each item to a view type, and
 * onCreateViewHolder inflates the matching layout and holder for it. onBindViewHolder fills only
 * camera rows. A tap on a camera row looks up the item at the holder's current position and passes
 * its StadiumCamera to the constructor's callback.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.DefaultItemCallback
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

class MatchAreaSheetCamerasAdapter(
    private val onCameraClicked: (StadiumCamera) -> Unit
) : ListAdapter<CamerasAdapterItem, RecyclerView.ViewHolder>(DefaultItemCallback()) {

    /**
     * Declared inner so that its click listener can reach the enclosing adapter's getItem and
     * onCameraClicked.
     */
    inner class StadiumCameraHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val tvCameraName by findView<TextView>(R.id.tvCameraName)

        fun bind(item: CameraItem) {
            with(item) {
                tvCameraName.text = stadiumCamera.name
            }
        }

        /**
         * One listener is set per holder when it is created. It reads adapterPosition at click
         * time because a holder is rebound to other positions as it is recycled.
         */
        init {

            itemView.setOnClickListener {
                if (isValidPosition()) {
                    val item = getItem(adapterPosition) as CameraItem
                    onCameraClicked.invoke(item.stadiumCamera)
                }
            }
        }
    }

    /**
     * Nested rather than inner because it uses nothing from the adapter. Its message is set once
     * here, so binding has nothing to do.
     */
    private class EmptyStateHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val errorView by findView<ErrorView>(R.id.errorView)

        init {
            errorView.setMessageById(R.string.NoMatchData)
        }
    }

    companion object {
        private const val ITEM_TYPE_CAMERA = 0
        private const val ITEM_TYPE_EMPTY = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        ITEM_TYPE_CAMERA -> StadiumCameraHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_matcharea_sheet_stadium_camera, parent, false)
        )
        ITEM_TYPE_EMPTY -> EmptyStateHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_sheet_empty, parent, false)
        )
        else -> error("Unknown viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only camera rows are bound. The cast holds because this holder type is created only for
        // the view type that getItemViewType returns for a CameraItem.
        when (holder) {
            is StadiumCameraHolder -> holder.bind(getItem(position) as CameraItem)
        }
    }

    /**
     * This when over the sealed type has no else branch, so a new CamerasAdapterItem subclass
     * fails to compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is CameraItem -> ITEM_TYPE_CAMERA
        is EmptyStateCamerasItem -> ITEM_TYPE_EMPTY
    }
}
