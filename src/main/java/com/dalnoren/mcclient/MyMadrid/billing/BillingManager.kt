/*
 * Wraps the Play Billing client for one-time in-app items: it queries SKU details, launches a
 * purchase, consumes the bought item and clears out purchases left unconsumed, logging each step
 * to BITracker under loggerId. Every public operation first goes through startConnectionIfNeeded,
 * which connects on demand and passes a success flag to a continuation. purchaseItem stores the
 * SKU being bought in currentItemBeingPurchased. The client then calls onPurchasesUpdated, because
 * this instance is its listener, and that method matches the returned purchase against the stored
 * SKU, consumes it and only then notifies the ItemPurchaseListener.
 */
package com.dalnoren.mcclient.MyMadrid.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.Utils

import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

/**
 * Billing client wrapper with support for all required operations.
 */
class BillingManager(context: Context, internal val loggerId: String, internal val onItemPurchased: ItemPurchaseListener) : PurchasesUpdatedListener {

    /**
     * Built on first access; setListener(this) is what routes purchase results into
     * onPurchasesUpdated.
     */
    internal val billingClient: BillingClient by lazy {
        BillingClient
            .newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /**
     * Set by purchaseItem just before launching the flow and reset to null at the end of every
     * onPurchasesUpdated call; it selects which purchase in the updated list belongs to the
     * running flow.
     */
    private var currentItemBeingPurchased: SkuDetails? = null

    /**
     * Each call leads to one listener callback: onPurchaseFinished, onCanceled or onError. If no
     * flow was started, the SKU looked up is null, no purchase matches and the call ends in the
     * item-unavailable branch.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Purchases for other SKUs in the same update are left untouched here;
                // consumeUnconsumedItems is what picks them up later.
                val currentPurchase = purchases?.find { it.skus.contains(currentItemBeingPurchased?.sku) }

                if (currentPurchase != null) {
                    // Consumption is asynchronous, so the listener hears about success only after
                    // the consume call reports OK; a failed consume, or a lost connection reported
                    // as SERVICE_UNAVAILABLE, ends in onError even though the purchase itself went
                    // through.
                    consumeItem(currentPurchase) { result ->
                        if (result == BillingClient.BillingResponseCode.OK) {
                            BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_PURCHASE_FLOW_ENDED, currentPurchase.orderId, loggerId)
                            onItemPurchased.onPurchaseFinished(currentPurchase)
                        } else {
                            BITracker.trackPurchaseErrorEvent(LOGGER_STEP3, BillingErrorTranslator.getErrorMessage(result), currentPurchase.orderId, loggerId)
                            BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_PURCHASE_FLOW_ENDED, currentPurchase.orderId, loggerId)
                            onItemPurchased.onError()
                        }
                    }
                } else {
                    // Same text as BillingErrorTranslator.ERROR_MESSAGE_ITEM_UNAVAILABLE, but
                    // there is no order id because no matching purchase exists.
                    BITracker.trackPurchaseErrorEvent(LOGGER_STEP3, "Item unavailable", loggerId)
                    BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_PURCHASE_FLOW_ENDED, loggerId)
                    onItemPurchased.onError()
                }
            }
            // Cancellation is kept apart from errors so the listener can react to it differently.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                BITracker.trackPurchaseErrorEvent(LOGGER_STEP3, BillingErrorTranslator.getErrorMessage(result.getResponseCode()), loggerId)
                BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_PURCHASE_FLOW_ENDED, loggerId)
                onItemPurchased.onCanceled()
            }
            else -> {
                // Any other code, for example ITEM_ALREADY_OWNED, is logged with its translated
                // name and reported as a plain error.
                BITracker.trackPurchaseErrorEvent(LOGGER_STEP3, BillingErrorTranslator.getErrorMessage(result.getResponseCode()), loggerId)
                BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_PURCHASE_FLOW_ENDED, loggerId)
                onItemPurchased.onError()
            }
        }

        // Runs right after the branch, usually before the consume callback fires; the success path
        // does not need the field any more because it captured currentPurchase.
        this.currentItemBeingPurchased = null
    }


    /**
     * The callback always receives a list, which is empty when the connection fails or the client
     * returns null. The query's response code is ignored, so a failed query simply yields whatever
     * list comes back.
     */
    fun queryAvailablePurchases(skuList: List<String>, callback: (List<SkuDetails>) -> Unit) {
        startConnectionIfNeeded { success ->
            if (success) {
                val params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build()


                billingClient.querySkuDetailsAsync(params) { _, skuDetailsList ->
                    callback(skuDetailsList ?: emptyList())
                }
            } else {
                BITracker.trackPurchaseErrorEvent(LOGGER_STEP1, BillingErrorTranslator.getErrorMessage(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE), loggerId)
                callback(emptyList())
            }
        }
    }

    /**
     * The purchase outcome arrives later in onPurchasesUpdated, not here. A failed connection
     * calls onError directly, without a BI event.
     */
    fun purchaseItem(activity: Activity, skuDetails: SkuDetails) {
        startConnectionIfNeeded { success ->
            if (success) {
                BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_PURCHASE_FLOW_STARTED, loggerId)
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()

                // Must be set before launchBillingFlow so that onPurchasesUpdated can match the
                // result.
                this.currentItemBeingPurchased = skuDetails

                billingClient.launchBillingFlow(activity, billingFlowParams)
            } else {
                onItemPurchased.onError()
            }
        }
    }

    /**
     * Reduces the consume result to its response code; a connection failure is reported as
     * SERVICE_UNAVAILABLE so that callers follow their normal error path.
     */
    private fun consumeItem(purchase: Purchase, onConsumed: (Int) -> Unit) {
        startConnectionIfNeeded { success ->
            if (success) {
                billingClient.consumeAsync(
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                ) { result, _ ->
                    onConsumed(result.responseCode)
                }
            } else {
                onConsumed(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
            }
        }
    }

    /**
     * Queries all owned INAPP purchases and consumes each one, then calls onCompleted once with
     * those that were consumed successfully. For example, with 3 purchases of which one fails, the
     * counter goes 3, 2, 1, 0 and onCompleted receives 2. With no purchases, or no connection, it
     * gets an empty list straight away.
     */
    fun consumeUnconsumedItems(onCompleted: (purchasesConsumed: List<Purchase>) -> Unit) {
        startConnectionIfNeeded { success ->
            if (success) {
                val purchasesConsumed = mutableListOf<Purchase>()

                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchasesToConsume ->
                    if (purchasesToConsume.isNotEmpty()) {
                        // Counts the consume callbacks still pending; it is atomic because those
                        // callbacks arrive independently.
                        val consumingItemsCount = AtomicInteger(purchasesToConsume.size)

                        purchasesToConsume.forEach { purchase ->
                            billingClient.consumeAsync(
                                ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            ) { result, _ ->
                                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                    BITracker.trackPurchaseInfoEvent(LOGGER_STEP3, LOGGER_SUCCESS_CONSUMED_PENDING_SKU + purchase.skus.firstOrNull(), purchase.orderId, loggerId)
                                    purchasesConsumed.add(purchase)
                                } else {
                                    BITracker.trackPurchaseErrorEvent(LOGGER_STEP3, BillingErrorTranslator.getErrorMessage(result.responseCode), loggerId)
                                }
                                // Only the callback that brings the count to zero fires
                                // onCompleted, whatever order the consumes finish in.
                                if (consumingItemsCount.decrementAndGet() == 0) {
                                    onCompleted(purchasesConsumed)
                                }
                            }
                        }
                    } else {
                        onCompleted(emptyList())
                    }
                }
            } else {
                onCompleted(emptyList())
            }
        }
    }

    fun dispose() {
        billingClient.endConnection()
    }

    /**
     * When the client is already ready, the continuation runs synchronously with true. Otherwise
     * it runs when setup finishes, with true only for OK. A service disconnect passes false to the
     * same continuation.
     */
    private fun startConnectionIfNeeded(onCompleted: ((Boolean) -> Unit)? = null) {
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    onCompleted?.invoke(result.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    onCompleted?.invoke(false)
                }
            })
        } else {
            onCompleted?.invoke(true)
        }
    }

    companion object {
        /**
         * The receipt always has RESPONSE_CODE 0 plus the purchase's raw JSON and signature. On a
         * JSONException the error is logged under uuid and whatever fields were already added are
         * returned.
         */
        fun buildReceipt(purchase: Purchase, uuid: String): String {
            val json = JSONObject()
            try {
                json.put("RESPONSE_CODE", 0)
                json.put("INAPP_PURCHASE_DATA", purchase.originalJson)
                json.put("INAPP_DATA_SIGNATURE", purchase.signature)
            } catch (e: JSONException) {
                BITracker.trackPurchaseErrorEvent(LOGGER_STEP3, "Receipt build error", purchase.orderId, uuid, Utils.getRootStackTrace(e))
            }
            return json.toString()
        }

        // BI
        const val LOGGER_STEP1 = "1.OpeningStore"
        /**
         * Step labels numbered in the order of the store flow; each BI event is tagged with one of
         * them.
         */
        const val LOGGER_STEP2 = "2.SelectingStoreProduct"
        const val LOGGER_STEP3 = "3.StorePurchase"
        const val LOGGER_STEP4 = "4.APIValidation"
        const val LOGGER_STEP5 = "5.APIRetryValidation"

        const val LOGGER_OPENING_STORE = "OpeningStoreView"
        /**
         * Labels ending in ": " are prefixes meant to have a value appended, as with the SKU at
         * the pending-consume log.
         */
        const val LOGGER_RETRIEVED_API_ITEMS = "RetrievedProductsFromPlatform: "
        const val LOGGER_RETRIEVED_STORE_ITEMS = "RetrievedProductsFromStore: "
        const val LOGGER_RETRIEVED_ITEMS_DIFF = "FailedItems: "
        const val LOGGER_PRODUCT_TAPPED = "SelectedStoreProduct: "

        const val LOGGER_PURCHASE_FLOW_STARTED = "PurchaseFlowStarted"
        const val LOGGER_PURCHASE_FLOW_ENDED = "PurchaseFlowEnded"
        const val LOGGER_PURCHASE_VALIDATION_OK = "APIValidationSuccessful: "
        const val LOGGER_PURCHASE_VALIDATION_KO = "APIValidationFailed: "
        const val LOGGER_SUCCESS_CONSUMED_PENDING_SKU = "SuccessFullyConsumedPendingSku: "

        const val LOGGER_API_VALIDATION_STARTED = "APIValidationStarted"
        const val LOGGER_API_VALIDATION_ENDED = "APIValidationEnded"

        const val LOGGER_RETRY_API_VALIDATION = "RetryAPIValidationStarted"
        const val LOGGER_RETRY_API_VALIDATION_OK = "RetryAPIValidationSuccessful: "
        const val LOGGER_RETRY_API_VALIDATION_KO = "RetryAPIValidationFailed: "
    }

    /**
     * onPurchaseFinished receives a purchase that has already been consumed.
     */
    interface ItemPurchaseListener {
        fun onPurchaseFinished(purchase: Purchase)
        fun onCanceled()
        fun onError()
    }
}
