/*
 * Wraps an ordered list of patch operations as one request.
 */
package com.lorneza.sdk.core.data.network.request

data class PatchValuesRequest(
    val values: List<PatchInfo>
)
