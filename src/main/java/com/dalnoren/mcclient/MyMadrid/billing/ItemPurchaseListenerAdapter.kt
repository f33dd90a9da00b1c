/*
 * No-op ItemPurchaseListener; subclass it and override only the callbacks you need.
 */
package com.dalnoren.mcclient.MyMadrid.billing

import com.android.billingclient.api.Purchase

class ItemPurchaseListenerAdapter : BillingManager.ItemPurchaseListener {
    override fun onPurchaseFinished(purchase: Purchase) {}

    override fun onCanceled() {}

    override fun onError() {}
}
