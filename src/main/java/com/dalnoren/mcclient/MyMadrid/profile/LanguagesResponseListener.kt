/*
 * Passes the languages response to the callback as a list and turns any service error into an
 * empty list, so failures look like no languages.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class LanguagesResponseListener(private val callback: (List<*>) -> Unit) :
    ServiceResponseListener<Any> {

    override fun onResponse(response: Any) {
        (response as List<*>).also { callback.invoke(it) }
    }

    override fun onError(error: DigitalPlatformClientException) {
        callback.invoke(emptyList<Any>())
    }
}
