/*
 * Suspends until Identity.getUrlVariables answers through QueryParamsCallback, then returns the
 * parsed query parameters.
 */
package app.compose.click

import com.adobe.marketing.mobile.edge.identity.Identity
import kotlin.coroutines.suspendCoroutine

class UrlVariablesFetcher {
    suspend operator fun invoke(): Any? =
        suspendCoroutine { continuation ->
            Identity.getUrlVariables(QueryParamsCallback(continuation))
        }
}
