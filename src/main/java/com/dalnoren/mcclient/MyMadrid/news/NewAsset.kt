/*
 * Holds one asset's image URL and video URL; both nullable.
 */
package com.dalnoren.mcclient.MyMadrid.news

data class NewAsset(
    val imageUrl: String?,
    val videoUrl: String?
)
