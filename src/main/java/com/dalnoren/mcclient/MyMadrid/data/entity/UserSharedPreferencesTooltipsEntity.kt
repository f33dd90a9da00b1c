/*
 * Holds tooltip flags, each a nullable Boolean defaulting to null, so a missing key decodes as
 * null, which stays distinct from an explicit false.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserSharedPreferencesTooltipsEntity(
    val showTooltipCalendar: Boolean? = null,
    val showTooltipFilterCalendar: Boolean? = null,
    val showTooltipRadio: Boolean? = null
)
