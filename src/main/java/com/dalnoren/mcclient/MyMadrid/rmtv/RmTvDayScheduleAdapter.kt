/*
 * Shows one day's RM TV entries in a RecyclerView, with one of two row layouts for each entry
 * depending on whether it has an image URL. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the entry to that holder's bind. The
 * adapter keeps no alarm state of its own. Each bind asks isAlarmSet for the checkbox state, and a
 * checkbox click hands the entry at the holder's current position to onSetAlarmClicked.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.DefaultItemCallback
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

/**
 * Both lambdas come from the owner. The checkbox's checked state is read from isAlarmSet only when
 * a row is bound, so it changes only when that row is bound again.
 */
class RmTvDayScheduleAdapter(
    private val isAlarmSet: (RmTvDayEntry) -> Boolean,
    private val onSetAlarmClicked: (RmTvDayEntry) -> Unit,
) : ListAdapter<RmTvDayEntry, RmTvDayScheduleAdapter.Bindable>(DefaultItemCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Bindable {
        // Only ITEM_TYPE_SIMPLE and ITEM_TYPE_PHOTO come from getItemViewType, so any other value
        // throws here.
        return when (viewType) {
            ITEM_TYPE_SIMPLE -> createSimpleViewHolder(parent)
            ITEM_TYPE_PHOTO -> createImageViewHolder(parent)
            else -> throw IllegalStateException("Unknown viewType")
        }
    }
    override fun onBindViewHolder(holder: Bindable, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // An entry with a non-null imageUrl gets ITEM_TYPE_PHOTO (1) and the image layout. An
        // entry with a null imageUrl gets ITEM_TYPE_SIMPLE (0) and the simple layout.
        return if (item.imageUrl != null) ITEM_TYPE_PHOTO else ITEM_TYPE_SIMPLE
    }

    private fun createSimpleViewHolder(parent: ViewGroup): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rmtv_day_entry_simple, parent, false)
        return SimpleViewHolder(view)
    }

    private fun createImageViewHolder(parent: ViewGroup): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rmtv_day_entry_image, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * This is the common base for both holders, so onBindViewHolder can call bind without knowing
     * which layout the holder uses.
     */
    abstract class Bindable(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(entry: RmTvDayEntry)
    }

    inner class SimpleViewHolder(itemView: View) : Bindable(itemView) {
        private val tvHour : TextView by findView(R.id.tvHour)
        private val tvTitle : TextView by findView(R.id.tvTitle)
        private val cbAlarm : CheckBox by findView(R.id.cbAlarm)
        private val programIconsView: RmtvDayEntryProgramIconsView by findView(R.id.programIconsView)

        /**
         * The listener is set once per holder, not on each bind. It therefore looks up the entry
         * by bindingAdapterPosition at click time, after the hasValidPosition check passes.
         */
        init {
            cbAlarm.setOnClickListener {
                if (hasValidPosition) {
                    onSetAlarmClicked(getItem(bindingAdapterPosition))
                }
            }
        }

        override fun bind(entry: RmTvDayEntry) {
            tvHour.setText(entry.formattedHour)
            tvTitle.setText(entry.title)
            cbAlarm.toggleVisibility(entry.canSetAlarm, false)
            // Setting the checked state on every bind keeps a recycled holder from showing the
            // previous entry's state.
            cbAlarm.isChecked = isAlarmSet(entry)
            programIconsView.configure(entry.programIcons)
        }
    }

    inner class ImageViewHolder(itemView: View) : Bindable(itemView) {
        private val tvHour : TextView by findView(R.id.tvHour)
        private val tvTitle : TextView by findView(R.id.tvTitle)
        private val ivProgram : ImageView by findView(R.id.ivProgram)
        private val cbAlarm : CheckBox by findView(R.id.cbAlarm)
        private val programIconsView: RmtvDayEntryProgramIconsView by findView(R.id.programIconsView)

        init {
            cbAlarm.setOnClickListener {
                if (hasValidPosition) {
                    onSetAlarmClicked(getItem(bindingAdapterPosition))
                }
            }
        }

        override fun bind(entry: RmTvDayEntry) {
            tvHour.setText(entry.formattedHour)
            tvTitle.setText(entry.title)
            cbAlarm.toggleVisibility(entry.canSetAlarm, false)
            cbAlarm.isChecked = isAlarmSet(entry)
            // Only this holder loads an image, because getItemViewType sends only entries with a
            // non-null imageUrl here.
            ivProgram.loadImage(entry.imageUrl)
            programIconsView.configure(entry.programIcons)
        }
    }

    companion object {
        /**
         * These are the view type ids that getItemViewType returns and onCreateViewHolder switches
         * on.
         */
        private const val ITEM_TYPE_SIMPLE = 0
        private const val ITEM_TYPE_PHOTO = 1
    }
}
