/*
 * Pairs a store product id with its billing details and an optional picture URL for the grid.
 */
package com.dalnoren.mcclient.MyMadrid.coins

import com.android.billingclient.api.SkuDetails

class ExtendedSku(
    val productId: String,
    val skuDetails: SkuDetails,
    val pictureUrl: String?
)
