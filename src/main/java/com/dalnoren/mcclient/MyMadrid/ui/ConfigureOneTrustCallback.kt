/*
 * Receives the outcome of a OneTrust SDK configuration call and only logs it under the RM_debug
 * tag: failures as errors with their code and message, and successes as debug lines with the
 * response data.
 */
package com.dalnoren.mcclient.MyMadrid.ui

import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import timber.log.Timber

internal class ConfigureOneTrustCallback : OTCallback {
    override fun onFailure(otErrorResponse: OTResponse) {
        val errorCode = otErrorResponse.responseCode
        val errorMessage = otErrorResponse.responseMessage
        Timber.tag("RM_debug")
            .e("OneTrust SDK configuration failure (code $errorCode). Details $errorMessage")
    }

    override fun onSuccess(otSuccessResponse: OTResponse) {
        val data = otSuccessResponse.responseData
        Timber.tag("RM_debug").d("OneTrust SDK configuration success. Data: $data")
    }
}
