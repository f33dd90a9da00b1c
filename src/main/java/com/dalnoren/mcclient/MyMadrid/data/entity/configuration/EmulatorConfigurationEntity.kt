/*
 * Optional settings whose fields all default to null, so EmulatorConfigurationEntity() leaves
 * everything unset.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

import kotlinx.datetime.Instant

data class EmulatorConfigurationEntity(
    val emulated: Boolean? = null,
    val matchId: String? = null,
    val matchDateTime: Instant? = null
)
