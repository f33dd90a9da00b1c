/*
 * Publishes the result of a paid-fan subscription fee request as LiveData. update checks the
 * parameters and reuses the cached response when they equal the last ones. Otherwise it queues a
 * single request on the executor, and the callback publishes the response or null and then calls
 * onCompleted. A null value therefore means invalid parameters, a failed call or a non-zero
 * respuesta.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.utils.executors.AsyncExecutor
import com.dalnoren.mcclient.MyMadrid.utils.executors.AsyncExecutorRejectionPolicy
import com.dalnoren.mcclient.MyMadrid.utils.executors.AsyncRunnableAdapter
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFeeRequest
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFeeResponse
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class RegisterPaidFanFeeLiveData : LiveData<RegisterPaidFanFeeResponse>() {

    /**
     * Single-slot executor with the REPLACE_LAST policy; every callback path below must call
     * onCompleted.
     */
    private val asyncExecutor = AsyncExecutor(1, AsyncExecutorRejectionPolicy.REPLACE_LAST)
    private var lastParams: RegisterPaidFanFeeLiveDataParams? = null

    /**
     * Cached response for lastParams; it is null before any reply, after an error or after a
     * non-zero respuesta.
     */
    internal var lastResult: RegisterPaidFanFeeResponse? = null

    fun update(context: Context, params: RegisterPaidFanFeeLiveDataParams) {
        if (!params.isValid()) {
            // Invalid params clear the value but leave lastParams and lastResult as they were.
            value = null
            return
        }

        // lastParams is set before the reply arrives, so an equal call made while a request is
        // pending republishes the older lastResult, which may be null.
        if (params == lastParams) {
            value = lastResult
            return
        }

        lastParams = params

        val request = RegisterPaidFanFeeRequest(
            params.transaction,
            params.captaCode,
            params.birthDate,
            params.country,
            params.subscriptionType
        )

        val runnable = AsyncRunnableAdapter { onCompleted ->
            DigitalPlatformClient.getInstance().paidFanServiceHandler.getPaidFanSubscriptionFee(request, object:
                ServiceResponseListener<RegisterPaidFanFeeResponse> {
                    override fun onResponse(response: RegisterPaidFanFeeResponse) {
                        // Only respuesta 0 counts as success; for example, respuesta 1 stores and
                        // publishes null.
                        val success = response.respuesta == 0
                        lastResult = if (success) {
                            response
                        } else {
                            null
                        }
                        // LiveData's value setter must run on the main thread, so this relies on
                        // the service delivering its callbacks there.
                        value = lastResult
                        onCompleted()
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        lastResult = null
                        value = lastResult
                        onCompleted()
                    }
            })
        }

        asyncExecutor.execute(runnable)
    }
}
