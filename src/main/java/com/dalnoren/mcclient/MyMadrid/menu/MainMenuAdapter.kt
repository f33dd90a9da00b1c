/*
 * Lists menus in a RecyclerView and uses MenuDiffCallback to work out updates. getItemViewType
 * returns a layout resource id: the settings destination gets its own layout and every other menu
 * uses the default one. onCreateViewHolder inflates that id directly. Clicks go to
 * itemClickListener only for enabled items.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasValidPosition
import com.microsoft.mdp.sdk.model.apps.Menu

class MainMenuAdapter(
    private val itemClickListener: (Menu) -> Unit
) : ListAdapter<Menu, MainMenuAdapter.SingleMenuViewHolder>(MenuDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleMenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return SingleMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleMenuViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.itemView.contentDescription = "MenuGroup_${item.idItem}"
            holder.tvItemText.text = item.text.localizedName(holder.itemView.context)
        }
    }

    // The view type is the layout resource to inflate
    override fun getItemViewType(position: Int): Int =
        if (AppDestinations.getDestinationForId(getItem(position).idItem) == AppDestinations.Destination.SETTINGS)
            R.layout.item_menu_settings
        else
            R.layout.item_menu

    inner class SingleMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvItemText: TextView by findView(R.id.tvItemText)

        init {
            itemView.setOnClickListener {
                if (hasValidPosition) {
                    // The item is read when the click happens, using bindingAdapterPosition,
                    // rather than being kept from bind time. The click therefore reaches whichever
                    // item the list holds at that position now.
                    getItem(bindingAdapterPosition).let { item ->
                        if (item.isEnabled())
                            itemClickListener(item)
                    }
                }
            }
        }
    }
}
