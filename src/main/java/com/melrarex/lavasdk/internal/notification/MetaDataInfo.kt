/*
 * Holds an optional id and version, both null by default, as a Parcelable that @Parcelize
 * generates from the constructor properties.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaDataInfo(
    val id: String? = null,
    val version: Int? = null
) : Parcelable
