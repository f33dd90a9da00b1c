/*
 * Lists virtual goods as selectable cards and tracks at most one selection by adapter position.
 * Clicking a card selects it, or clears the selection when the same card is clicked again. The
 * affected rows are repainted and the chosen item, or null, is reported through onItemSelected.
 * onItems replaces the whole list. After a gift, onVirtualGoodGifted clears the selection and
 * either refreshes the gifted row or removes it once its count reaches zero. getSelectedItem reads
 * the current selection.
 */
package com.dalnoren.mcclient.MyMadrid.friends

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.microsoft.mdp.sdk.model.virtualgood.FanVirtualGoodConfiguration

class SendGiftFriendAdapter(val onItemSelected: (FanVirtualGoodConfiguration?) -> Unit) : RecyclerView.Adapter<SendGiftFriendAdapter.VirtualGoodViewHolder>() {

    /**
     * Reassigned by onItems and onVirtualGoodGifted rather than changed in place.
     */
    private var virtualGoods: List<FanVirtualGoodConfiguration> = listOf()
    /**
     * -1 means nothing is selected; any other value is a position in virtualGoods.
     */
    private var selectedPosition = -1

    fun getSelectedItem(): FanVirtualGoodConfiguration? {
        // getOrNull turns -1, or a position past the end of the list, into null instead of
        // throwing.
        return virtualGoods.getOrNull(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VirtualGoodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_virtual_good_send_gift, parent, false)
        return VirtualGoodViewHolder(view)
    }

    override fun getItemCount(): Int {
        return virtualGoods.size
    }

    override fun onBindViewHolder(holder: VirtualGoodViewHolder, position: Int) {
        val item = virtualGoods[position]
        val context = holder.itemView.context

        holder.ivVirtualGood.loadImage(item.pictureUrl)
        holder.tvVirtualGoodName.text = item.description?.localizedName(context)
        // A null count leaves the text null, so the field shows nothing.
        holder.tvVirtualGoodCount.text = item.count?.toString()

        // Only the row at selectedPosition gets the selected colours; with selectedPosition 2,
        // rows 0, 1 and 3 use the unselected pair.
        val backgroundColor = context.color(if (selectedPosition == position) R.color.virtualGoodItemSelectedColor else R.color.virtualGoodItemUnSelectedColor)
        val textColor = context.color(if (selectedPosition == position) R.color.virtualGoodTextSelectedColor else R.color.virtualGoodTextUnselectedColor)
        holder.rootView.setCardBackgroundColor(ColorStateList.valueOf(backgroundColor))
        holder.tvVirtualGoodName.setTextColor(textColor)
    }

    fun onItems(allVirtualGoods: List<FanVirtualGoodConfiguration>) {
        virtualGoods = allVirtualGoods
        notifyDataSetChanged()
    }

    fun onVirtualGoodGifted(virtualGood: FanVirtualGoodConfiguration) {
        // The selection is cleared before the list is touched, so no stale position survives a
        // removal.
        selectedPosition = -1
        // A null count counts as 0. With count 3 the row is only rebound to show the new count;
        // with count 0 or null it is removed.
        if ((virtualGood.count ?: 0) > 0) notifyItemChanged(virtualGoods.indexOf(virtualGood))
        else {
            // The index must be taken before removal, because the item is no longer in the list
            // afterwards.
            val removedPosition = virtualGoods.indexOf(virtualGood)
            // minus builds a new list without the first element equal to virtualGood.
            virtualGoods -= virtualGood
            notifyItemRemoved(removedPosition)
        }
    }

    inner class VirtualGoodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivVirtualGood by findView<ImageView>(R.id.ivVirtualGoodImage)
        val tvVirtualGoodName by findView<TextView>(R.id.tvVirtualGoodName)
        val tvVirtualGoodCount by findView<TextView>(R.id.tvVirtualGoodCount)
        val rootView by findView<CardView>(R.id.rootView)

        init {
            itemView.setOnClickListener {
                if (this.isValidPosition()) {

                    val oldSelectedPosition = selectedPosition
                    selectedPosition = adapterPosition

                    // The same card clicked twice toggles it off. With 1 selected, clicking 1 sets
                    // -1, repaints row 1 and reports null. With 1 selected, clicking 3 repaints
                    // rows 1 and 3 and reports item 3.
                    if (oldSelectedPosition == selectedPosition) {
                        selectedPosition = -1
                        notifyItemChanged(oldSelectedPosition)
                        onItemSelected(null)
                    } else {
                        // With no previous selection there is no old row to repaint, since -1 is
                        // not a position.
                        if (oldSelectedPosition != -1) notifyItemChanged(oldSelectedPosition)
                        notifyItemChanged(selectedPosition)
                        onItemSelected(virtualGoods[adapterPosition])
                    }
                }
            }
        }
    }
}
