/*
 * Placeholder holder for unrecognized objects; its bind changes nothing.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View

class DummyViewHolder(itemView: View) : ClassificationViewHolder<Any>(itemView) {

    override fun bind(item: Any) {
    }
}
