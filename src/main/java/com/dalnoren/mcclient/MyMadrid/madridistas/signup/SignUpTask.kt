/*
 * Runs a two-step paid-fan sign-up. It first asks the platform for the subscription fee, then
 * builds a registration request for the chosen payment method with that fee and sends it. Both
 * steps use one transaction id generated per execute call. Both calls go into a shared
 * CompositeCancelable, so cancel() reaches whichever one is in flight. The pending request is
 * stored in settings before sending and cleared only on a successful response, and every failure
 * path ends in callback(null).
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toCancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFeeRequest
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFeeResponse
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanRequest
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanResponse
import com.microsoft.mdp.sdk.service.ServiceResponseListener

internal class SignUpTask(val context: Context) {

    private val cancelable = CompositeCancelable()

    fun execute(data: MadridistasSignUpData, payPalNonce: String? = null, callback: (RegisterPaidFanResponse?) -> Unit) {
        // Calls from an earlier execute are cancelled before new ones start.
        this.cancel()
        // This one transaction id goes into both the fee request and the registration request.
        val transaction = MadridistasServiceTransactionFactory.generateTransaction()
        // A null fee response, or one without a cuota, skips request building, so callback(null)
        // follows.
        loadFee(transaction, data) { cuotaResponse ->
            // Payment methods: 0 = PayPal, 1 = card, 2 = bank account
            val signUpData: RegisterPaidFanRequest? = cuotaResponse?.cuota?.let { cuota ->
                when (data.paymentData?.paymentMethod) {
                    // PayPal also needs the nonce; without one no request is built and the
                    // callback gets null.
                    0 -> {
                        payPalNonce?.let { payPalNonce ->
                            SignUpRequestBuilder.buildPayPalSignUpRequest(context, transaction, data, cuota, payPalNonce)
                        }
                    }
                    1 -> {
                        SignUpRequestBuilder.buildSignUpRequest(context, transaction, data,cuota)
                    }
                    2 -> {
                        SignUpRequestBuilder.buildBankAccountSignUpRequest(context, transaction, data, cuota)
                    }
                    else -> null
                }
            }
            // The request is saved before sending; onResponse clears it, while onError leaves it
            // stored.
            signUpData?.let { request ->
                SettingsHandler.setMadridistasSingUpData(context, request)
                val client = DigitalPlatformClient.getInstance()
                val handler = client.paidFanServiceHandler
                val call = handler.registerPaidFan(request, object : ServiceResponseListener<RegisterPaidFanResponse> {
                    override fun onResponse(response: RegisterPaidFanResponse) {
                        SettingsHandler.setMadridistasSingUpData(context, null)
                        callback(response)
                    }
                    override fun onError(e: DigitalPlatformClientException) {
                        callback(null)
                    }
                })
                // Registered like the fee call, so cancel() can also stop the registration.
                this.cancelable.addCancelable(call.toCancelable())
            } ?: callback(null)
        }
    }

    /**
     * Cancels every call added so far, fee lookup and registration alike.
     */
    fun cancel() {
        this.cancelable.cancel()
    }

    /**
     * Needs both birth date and residence country. If either is null, it calls back with null at
     * once without a network call, so execute ends with callback(null).
     */
    private fun loadFee(transaction: String, data: MadridistasSignUpData, callback: (RegisterPaidFanFeeResponse?) -> Unit) {
        val birthDate = data.birthDate
        val country = data.residenceCountry
        when {
            birthDate != null && country != null -> {
                val request = RegisterPaidFanFeeRequest(transaction, AppConfigurationHandler.getInstance().madridistasCaptaCode,
                    birthDate.let { MadridistasServiceUtils.formatDateToMadridistasFormat(it) }, country,
                    data.subscriptionType.toString())

                val client = DigitalPlatformClient.getInstance()
                val handler = client.paidFanServiceHandler
                // Errors are reduced to a null response; the exception itself is not passed on to
                // the caller.
                val call = handler.getPaidFanSubscriptionFee(request, object : ServiceResponseListener<RegisterPaidFanFeeResponse> {
                    override fun onResponse(response: RegisterPaidFanFeeResponse) {
                        callback(response)
                    }
                    override fun onError(e: DigitalPlatformClientException) {
                        callback(null)
                    }
                })
                // Tracked so that cancel() can stop the fee lookup.
                this.cancelable.addCancelable(call.toCancelable())
            }
            else -> {
                callback(null)
            }
        }
    }
}
