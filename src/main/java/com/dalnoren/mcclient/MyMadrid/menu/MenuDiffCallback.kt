/*
 * Matches menu rows by idItem only. Because areContentsTheSame is always true, the diff does not
 * redraw a changed item that keeps its id.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import androidx.recyclerview.widget.DiffUtil

import com.microsoft.mdp.sdk.model.apps.Menu

class MenuDiffCallback : DiffUtil.ItemCallback<Menu>() {
    override fun areItemsTheSame(oldItem: Menu, newItem: Menu) = oldItem.idItem == newItem.idItem
    override fun areContentsTheSame(oldItem: Menu, newItem: Menu) = true
}
