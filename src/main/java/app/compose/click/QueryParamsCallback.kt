/*
 * Bridges the Adobe callback to a coroutine by resuming the waiting continuation with query
 * parameters parsed from the delivered string. That string must be non-null, and the continuation
 * can be resumed only once.
 */
package app.compose.click

import com.adobe.marketing.mobile.AdobeCallback
import com.dalnoren.mcclient.MyMadrid.ui.extension.getQueryParameters
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class QueryParamsCallback(private val continuation: Continuation<Any?>) :
    AdobeCallback<String?> {
    override fun call(t: String?) {
        continuation.resume(t!!.getQueryParameters())
    }
}
