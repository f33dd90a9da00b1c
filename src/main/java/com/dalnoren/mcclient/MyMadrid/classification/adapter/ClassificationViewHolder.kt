/*
 * Base holder for classification rows: assigning item stores it and, only when non-null, calls the
 * subclass's bind.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ClassificationViewHolder<T: Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context = itemView.context

    /**
     * Setting null clears the stored item but leaves the views as last bound.
     */
    var item: T? = null
        set(value) {
            field = value

            if(value != null) {
                bind(value)
            }
        }

    abstract fun bind(item: T)
}
