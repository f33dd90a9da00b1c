/*
 * Carries an account's notification switches from a network response and converts them into the
 * matching request object, so the same six nullable flags can be sent back.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.data.network.request.PreferencesNotificationRequest
import kotlinx.serialization.Serializable

@Serializable
data class PreferencesNotification(
    val general: Boolean? = null,
    @SerializedName("timeline_card")
    val timelineCard: Boolean? = null,
    @SerializedName("timeline_goal")
    val timelineGoal: Boolean? = null,
    @SerializedName("timeline_start_match")
    val timelineStartMatch: Boolean? = null,
    @SerializedName("timeline_end_match")
    val timelineEndMatch: Boolean? = null,
    @SerializedName("timeline_substitution")
    val timelineSubstitution: Boolean? = null
) {
    /**
     * Arguments are positional, so their order must match the request constructor's parameters;
     * null flags are passed on unchanged.
     */
    fun toRequest() = PreferencesNotificationRequest(
        general,
        timelineCard,
        timelineGoal,
        timelineStartMatch,
        timelineEndMatch,
        timelineSubstitution
    )
}
