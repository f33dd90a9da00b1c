/*
 * Deep-link request with a destination name and optional parameters.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.model

data class DeepLinkAction(
        val destination: String,
        val params: Map<String, Any>?,
)
