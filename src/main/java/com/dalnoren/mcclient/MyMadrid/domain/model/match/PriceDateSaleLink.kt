/*
 * Parcelable sale link whose fields all default to null, allowing empty instances.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceDateSaleLink(
    val slug: String? = null,
    val title: String? = null,
    val path: String? = null
) : Parcelable
