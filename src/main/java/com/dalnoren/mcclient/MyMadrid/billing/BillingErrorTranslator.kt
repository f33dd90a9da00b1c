/*
 * Maps a BillingClient response code to a short readable message for logging, using fixed text
 * constants; only six codes have their own message, and getErrorMessage is the single lookup.
 */
package com.dalnoren.mcclient.MyMadrid.billing

import com.android.billingclient.api.BillingClient

/**
 * Translates a [BillingClient] error code to a friendly name.
 */
object BillingErrorTranslator {
    /**
     * Public, unlike most of its neighbours, so callers can compare a logged message against this
     * exact text.
     */
    const val ERROR_MESSAGE_APP_BILLING_SERVICE_UNAVAILABLE = "App billing service not available"
    private const val ERROR_MESSAGE_BILLING_UNAVAILABLE = "Billing Unavailable"
    const val ERROR_MESSAGE_ITEM_UNAVAILABLE = "Item unavailable"
    private const val ERROR_MESSAGE_DEVELOPER_ERROR = "Developer Error"
    private const val ERROR_MESSAGE_ITEM_ALREADY_OWNED = "Item already owned"
    private const val ERROR_MESSAGE_USER_CANCELED = "User canceled"
    private const val ERROR_MESSAGE_UNKNOWN_ERROR = "Unknow error"


    /**
     * Any code not listed, including OK, ITEM_NOT_OWNED or a negative code, falls to the generic
     * unknown message, so the result is never empty.
     */
    fun getErrorMessage(code: Int): String {
        return when (code) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> ERROR_MESSAGE_BILLING_UNAVAILABLE
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> ERROR_MESSAGE_ITEM_UNAVAILABLE
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> ERROR_MESSAGE_DEVELOPER_ERROR
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> ERROR_MESSAGE_APP_BILLING_SERVICE_UNAVAILABLE
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ERROR_MESSAGE_ITEM_ALREADY_OWNED
            BillingClient.BillingResponseCode.USER_CANCELED -> ERROR_MESSAGE_USER_CANCELED

            else -> ERROR_MESSAGE_UNKNOWN_ERROR
        }
    }
}
