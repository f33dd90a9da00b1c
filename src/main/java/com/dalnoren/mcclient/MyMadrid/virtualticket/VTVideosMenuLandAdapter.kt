/*
 * Shows a flat list that mixes section headers and video menu items in a grid, picking each row's
 * view type from the runtime type of its element. Header rows show a section name, and menu rows
 * show image, title, "SOON" badge and selection mark from their VTVideosMenuItem. Selection is
 * tracked as an index into items. selectItem clears the old item before marking the new one, and
 * each change is pushed to the view through notifyItemChanged. A click on an enabled item first
 * reports to the listener, then selects that item's section.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setResource

class VTVideosMenuLandAdapter(private val context: Context, private val items: List<Any>, initialSelectedItem: Int, private val listener: VTVideosMenuAdapterClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds a list index rather than a section id, and is -1 when no menu item carries
     * initialSelectedItem, which makes selectItem skip the clearing step.
     */
    private var mSelectedIndex : Int = indexForSection(initialSelectedItem)
    private var mCurrentCenteredItem : Int = -1

    // Section headers take the full row of the three-column grid
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                ITEM_TYPE_SECTION -> 3
                else -> 1
            }
        }
    }

    companion object {
        const val ITEM_TYPE_SECTION = 0
        const val ITEM_TYPE_MENU_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ITEM_TYPE_SECTION -> {
                val view = inflater.inflate(R.layout.item_virtual_ticket_menu_section, parent, false)
                SectionViewHolder(view)
            }

            ITEM_TYPE_MENU_ITEM -> {
                val view = inflater.inflate(R.layout.view_virtual_ticket_vt_menu_item, parent, false)
                MenuViewHolder(view)
            }

            else -> {
                // Elements of any other type get an empty plain View, which onBindViewHolder
                // leaves unbound.
                val view = View(context)
                DummyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType picked this holder's type from the same element.
        when(holder) {
            is SectionViewHolder -> bindSection(holder, items[position] as VideoSectionContainer)
            is MenuViewHolder -> bindMenu(holder, items[position] as VTVideosMenuItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, VideoSectionContainer.POST_MATCH maps to 0, a VTVideosMenuItem maps to 1,
        // and any other object maps to -1, which creates a DummyViewHolder.
        return when(items[position]) {
            is VideoSectionContainer -> ITEM_TYPE_SECTION
            is VTVideosMenuItem -> ITEM_TYPE_MENU_ITEM
            else -> -1
        }
    }

    private fun bindSection(sectionViewHolder: SectionViewHolder, sectionContainer: VideoSectionContainer) {
        sectionViewHolder.title.setResource(sectionContainer.sectionName)
    }

    private fun bindMenu(holder: MenuViewHolder, item: VTVideosMenuItem) {
        holder.image.setImageDrawable(item.image(context))
        holder.title.text = item.title

        holder.selected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.soon.visibility = if (item.isSoon) View.VISIBLE else View.GONE
        holder.soon.setResource("SOON")

        // An enabled title is blue when context.isFootball, otherwise it takes the rm_basket
        // color, and a disabled title is gray.
        holder.title.setTextColor(context.color(if (item.isEnabled) {
            if (context.isFootball) R.color.clickable_blue else R.color.rm_basket
        } else {
            R.color.rm_gray }))

        val font = if (holder.adapterPosition == mCurrentCenteredItem) Typeface.BOLD else Typeface.NORMAL
        holder.title.setTypeface(null, font)
        holder.itemView.isClickable = item.isEnabled
        // Only enabled items get a click listener.
        if (item.isEnabled) {
            holder.itemView.setOnClickListener(View.OnClickListener { v ->
                listener.onItemClicked(v, holder.adapterPosition)
                selectItem(item.sectionId)
            })
        }
    }

    /**
     * Only the first menu item with that section id is changed, and an unknown id changes nothing.
     */
    fun enableItem(enabled: Boolean, sectionId : Int) {
        (items.find { it is VTVideosMenuItem && it.sectionId == sectionId } as? VTVideosMenuItem)?.apply {
            isEnabled = enabled
            notifyItemChanged(items.indexOf(this))
        }
    }

    fun selectItem(sectionId : Int) {
        // Clearing comes first so that selections made here never leave two items marked.
        if (mSelectedIndex >= 0) {
            (items[mSelectedIndex] as? VTVideosMenuItem)?.apply {
                isSelected = false
                notifyItemChanged(items.indexOf(this))
            }
        }

        (items.find { it is VTVideosMenuItem && it.sectionId == sectionId } as? VTVideosMenuItem)?.apply {
            isSelected = true
            mSelectedIndex = items.indexOf(this)
            notifyItemChanged(mSelectedIndex)
        }
    }

    private fun indexForSection(sectionId: Int) : Int {
        // indexOf returns the first equal element's index, and a missing section gives -1.
        return (items.find { it is VTVideosMenuItem && it.sectionId == sectionId } as? VTVideosMenuItem)?.let { items.indexOf(it) } ?: -1
    }

    override fun getItemCount(): Int {
        // The count includes header rows as well as menu items.
        return items.size
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title : TextView = itemView.findViewById(R.id.tvTitle) as TextView
    }

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image : ImageView = itemView.findViewById(R.id.imgItem) as ImageView
        val selected : ImageView = itemView.findViewById(R.id.imgSelected) as ImageView
        val title : TextView = itemView.findViewById(R.id.tvTitle) as TextView
        val soon : TextView = itemView.findViewById(R.id.tvSoon) as TextView
    }

    inner class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
