/*
 * Decoded listing response that pairs a list of events with one project; neither field has a
 * default, so both keys are required.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato

import kotlinx.serialization.Serializable

@Serializable
data class EvratoListingsApiEntityResponse(
    val events: List<EvratoEventApiEntityResponse>,
    val project: EvratoProjectApiEntityResponse,
)
