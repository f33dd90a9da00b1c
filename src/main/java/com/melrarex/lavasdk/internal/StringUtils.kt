/*
 * Adds an https scheme to URL strings that have none.
 */
package com.melrarex.lavasdk.internal

object StringUtils {

    @JvmStatic
    fun getRefinedUrlString(input: String): String {
        return if (!hasAnyProtocol(input)) "https://$input" else input
    }

    @JvmStatic
    fun hasAnyProtocol(input: String): Boolean {
        val protocolPattern = Regex("^[a-zA-Z0-9\\-\\+\\.]+://.*")
        return protocolPattern.matches(input)
    }
}
