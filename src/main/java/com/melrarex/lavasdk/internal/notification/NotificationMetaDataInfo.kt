/*
 * Immutable, Parcelable notification payload where every field is optional; two helpers read
 * url_type and the nested metadata to classify it.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationMetaDataInfo(
    val title: String? = null,
    val body_content: String? = null,
    val url: String? = null,
    val url_type: String? = null,
    val in_notification_center : Boolean? = null,
    val show_overlay : Boolean? = null,
    val repeat_title : Boolean? = null,
    val inbox_message : Boolean? = null,
    val inbox_message_id : String? = null,
    val meta_data_info: MetaDataInfo? = null,
) : Parcelable {

    fun isDeepLink(): Boolean {
        // Null url_type yields false; only the exact string "deep_link" gives true.
        return url_type?.equals("deep_link")  == true
    }

    fun isDynamic(): Boolean {
        // False when meta_data_info, its id, or an empty id; any non-empty id counts.
        return meta_data_info?.id?.isNotEmpty() == true
    }
}
