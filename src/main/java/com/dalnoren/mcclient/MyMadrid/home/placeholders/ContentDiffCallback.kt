/*
 * Tells DiffUtil how to match ContentWithAd entries, by content id.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import androidx.recyclerview.widget.DiffUtil

class ContentDiffCallback : DiffUtil.ItemCallback<ContentWithAd>(){
    override fun areItemsTheSame(oldItem: ContentWithAd, newItem: ContentWithAd): Boolean {
        return (oldItem.content.idContent == newItem.content.idContent)
    }

    override fun areContentsTheSame(oldItem: ContentWithAd, newItem: ContentWithAd): Boolean {
        // Any matched pair counts as unchanged, so DiffUtil reports no change for items with equal
        // ids.
        return true
    }
}
