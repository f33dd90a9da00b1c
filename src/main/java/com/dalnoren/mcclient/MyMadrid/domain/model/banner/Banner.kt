/*
 * Holds a banner's target url paired with the image shown for it.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.banner

data class Banner(
    val url: String,
    val image: BannerImage
)
