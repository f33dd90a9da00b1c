/*
 * Holds optional notification switches, one general and five timeline event kinds, for a network
 * request body.
 */
package com.lorneza.sdk.auth.data.network.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PreferencesNotificationRequest(
    val general: Boolean?=null,
    @SerializedName("timeline_card")
    val timelineCard: Boolean?=null,
    @SerializedName("timeline_goal")
    val timelineGoal: Boolean?=null,
    @SerializedName("timeline_start_match")
    val timelineStartMatch: Boolean?=null,
    @SerializedName("timeline_end_match")
    val timelineEndMatch: Boolean?=null,
    @SerializedName("timeline_substitution")
    val timelineSubstitution: Boolean?=null
)
