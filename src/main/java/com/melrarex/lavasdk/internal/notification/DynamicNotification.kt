/*
 * Wraps a notification id and its metadata in a parcelable, built from the raw API model with the
 * same lookup map passed on to MetaData.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import com.melrarex.lavasdk.internal.ApiModels
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicNotification(
    val id: String,
    val metaData: MetaData? = null
) : Parcelable {
    companion object {
        internal fun fromRaw(raw: ApiModels.DynamicNotificationRaw?, m: Map<String, String>): DynamicNotification? {
            // A null raw model gives no notification, and a missing id becomes an empty string.
            raw ?: return null
            return DynamicNotification(
                id = raw.id ?: "",
                metaData = MetaData.fromRaw(raw.meta_data, m)
            )
        }
    }
}
