package com.lorneza.sdk.core.data.network.response

/**
 * Body of a successful call that returns no content (for example a 204).
 */
object EmptyResponse
