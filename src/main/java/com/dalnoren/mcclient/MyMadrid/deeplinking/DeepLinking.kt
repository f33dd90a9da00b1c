package com.dalnoren.mcclient.MyMadrid.deeplinking

/**
 * Deep linking container class
 * @param destination: Destination identifier
 * @param params: Parameters required for deep linking destination
 */
data class DeepLinking(
    val destination: String,
    val params: Map<String, Any>?,
    val isExternal: Boolean = true
) {
    /**
     * Renders the URI from DeepLinkingFactory.toUri; isExternal is not part of it.
     */
    override fun toString(): String {
        return DeepLinkingFactory.toUri(this).toString()
    }
}
