/*
 * Appends one name=value pair to a URL, joining with "&" when the URL already has a non-empty
 * query and with "?" otherwise. The safe variant first checks the name against a fixed reserved
 * set and, on a match, logs an error and returns the URL unchanged.
 */
package co.evrato.sdk.common.extensions

import android.util.Log
import java.net.URL

object URLExtensions {

    fun appendQuery(url: URL, query: Pair<String, Any?>): URL {
        // A null value is written as the literal text "null".
        val newQuery = "${query.first}=${query.second}"
        return if (url.query?.isNotEmpty() == true) {
            URL("$url&$newQuery")
        } else {
            URL("$url?$newQuery")
        }
    }

    fun appendQuerySafely(url: URL, query: Pair<String, Any?>) : URL {
        when (query.first) {
            "h", "e", "p", "micHideHeaderAndFooter", "micBridgeId" -> {
                Log.e("Acme Toolkit", "Parameter ${query.first} ignored as it matches reserved words")
                return url
            }
            else -> {
                val newQuery = "${query.first}=${query.second}"
                return if (url.query?.isNotEmpty() == true) {
                    URL("$url&$newQuery")
                } else {
                    URL("$url?$newQuery")
                }
            }
        }
    }
}
