/*
 * Wraps the single publish url from which a banner image is loaded.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.banner

data class BannerImage(
    val publishUrl: String
)
