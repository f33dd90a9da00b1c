/*
 * Converts a string into a java.net.URL, adding an HTTPS scheme when it starts with neither
 * "http:" nor "https:".
 */
package co.evrato.sdk.common.extensions

import java.net.MalformedURLException
import java.net.URL

object StringExtensions {

    @Throws(MalformedURLException::class)
    fun String.toURL(): URL {
        return if (!this.startsWith("https:") && !this.startsWith("http:")) {
            if (this.startsWith("//")) {
                URL("https:${this}")
            } else {
                URL("https://${this}")
            }
        } else {
            URL(this)
        }
    }
}
