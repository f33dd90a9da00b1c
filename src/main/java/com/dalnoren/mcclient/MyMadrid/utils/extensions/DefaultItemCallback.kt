/*
 * Supplies a RecyclerView DiffUtil callback that uses equals for both item identity and content,
 * so any changed item shows up as removed and inserted.
 */
package com.dalnoren.mcclient.MyMadrid.utils.extensions

import androidx.recyclerview.widget.DiffUtil

class DefaultItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = areItemsTheSame(oldItem, newItem)
}
