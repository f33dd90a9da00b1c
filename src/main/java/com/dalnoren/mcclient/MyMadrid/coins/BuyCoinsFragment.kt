/*
 * Shows the coin packages that can be bought through the Play billing client in a three-column
 * grid, and records each finished purchase with the platform's purchases service. loadData fetches
 * the platform's store products and asks billingManager for the store details of those product
 * ids; only ids known to both sources are shown. A tap starts the billing flow, and BillingManager
 * reports back through the ItemPurchaseListener callbacks. A finished purchase is posted as a
 * receipt: on success the coin total is reloaded, and on failure the purchase is stored as pending
 * so it can be mailed. The loading view appears on a tap and is hidden by each callback.
 */
package com.dalnoren.mcclient.MyMadrid.coins

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.billing.BillingManager
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.clientId
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.FanUpdateListener
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler
import com.dalnoren.mcclient.MyMadrid.virtualstore.PendingPurchasesHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.fan.GamificationStatus
import com.microsoft.mdp.sdk.model.storeproduct.StoreProduct
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.UUID

@Trackable(name = "BuyCoins")
class BuyCoinsFragment() : RealMadridFragment(), BillingManager.ItemPurchaseListener {

    private val recyclerView: RecyclerView by findView(R.id.recycler_view)
    private val tvTitle: TextView by findView(R.id.tv_label_title)
    private val tvTotalCoinsLabel: TextView by findView(R.id.coins_actual_lbl)
    private val tvTotalCoins: TextView by findView(R.id.coins_actual)
    private val loading: View by findView(R.id.loading)
    private val errorView: ErrorView by findView(R.id.error)

    /**
     * Set when a package is tapped and cleared once the platform accepts the purchase.
     */
    private var skuDetailToBePurchased: SkuDetails? = null
    /**
     * A new random id for each fragment instance; it goes to BillingManager, to the receipt and to
     * every tracked event, which ties together all the events of one store visit.
     */
    private val loggerId: String = UUID.randomUUID().toString()

    /**
     * lazy defers creation to first use, because at construction time the fragment has no context
     * yet; the fragment itself is passed in as the purchase listener.
     */
    private val billingManager by lazy { BillingManager(context, loggerId, this) }
    private val getStoreProductsTask by lazy { GetStoreProductsTask(context) }

    /**
     * The click handler is bound to onItemClicked, so tapping any cell starts a purchase of that
     * package.
     */
    private val storeProductsAdapter by lazy {
        StoreProductsAdapter(context, this::onItemClicked)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        BITracker.trackPurchaseInfoEvent("1.OpeningStore", "OpeningStoreView", loggerId)

        // Three columns, laid out vertically and not reversed.
        recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(EmptySpaceDividerItemDecoration(dip(10), 0))
        recyclerView.adapter = storeProductsAdapter

        tvTitle.text = getString(R.string.ChoosePackage)
        tvTotalCoinsLabel.text = getString(R.string.TotalCoins)
    }

    /**
     * The coin total and the product list load independently; only the product list controls the
     * loading and error views.
     */
    override fun loadData() {
        loadTotalCoins()

        getStoreProductsTask.execute {
            // If the platform returns no products, the billing client is never queried and "not
            // found" is shown at once.
            if (it.isEmpty()) {
                loading.gone()
                errorView.visible()
                errorView.setMessageById(R.string.ResultsNotFound)
            } else {
                onStoreProducts(it)
            }
        }
    }

    override fun getLayout() = R.layout.activity_buy_coins

    /**
     * Because billingManager is lazy, disposing it here creates it first if the store never got
     * that far.
     */
    override fun onDestroy() {
        getStoreProductsTask.cancel()
        billingManager.dispose()
        super.onDestroy()
    }

    override fun onPurchaseFinished(purchase: Purchase) {

        BITracker.trackPurchaseInfoEvent("4.APIValidation", "APIValidationStarted", purchase.orderId, loggerId)

        // Only the first sku of the billing purchase is reported; first() throws if the list is
        // empty.
        val pendingPurchase = com.microsoft.mdp.sdk.model.purchases.Purchase()
        pendingPurchase.idProduct = purchase.skus.first()
        pendingPurchase.receipt = BillingManager.buildReceipt(purchase, loggerId)
        pendingPurchase.idClient = context.clientId

        // The request handle is wrapped in MdpCancelable and registered with addCancelable.
        addCancelable(
            MdpCancelable(
                DigitalPlatformClient.getInstance().purchasesServiceHandler.postPurchase(pendingPurchase, object : ServiceResponseListener<EmptyResponse> {
                    override fun onResponse(response: EmptyResponse) {
                        loading.gone()
                        // Passes forceUpdate as true, unlike the first load, so the new total is
                        // requested after the purchase.
                        loadTotalCoins(true)

                        BITracker.trackPurchaseInfoEvent("4.APIValidation", "APIValidationSuccessful: ${purchase.skus.first()}", purchase.orderId, loggerId)
                        BITracker.trackPurchaseInfoEvent("4.APIValidation", "APIValidationEnded", purchase.orderId, loggerId)

                        Utils.showInfoDialog(
                            context,
                            null,
                            getString(R.string.PurchaseCompletedOK)
                        )
                        skuDetailToBePurchased = null
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        loading.gone()

                        // keep the purchase so it can be reported later
                        SettingsHandler.addPendingPurchase(context, pendingPurchase)

                        BITracker.trackPurchaseErrorEvent("4.APIValidation", "APIValidationFailed: ${purchase.skus.first()}", purchase.orderId, loggerId)
                        BITracker.trackPurchaseErrorEvent("4.APIValidation", e.message, purchase.orderId, loggerId, Utils.getRootStackTrace(e))
                        BITracker.trackPurchaseInfoEvent("4.APIValidation", "APIValidationEnded", purchase.orderId, loggerId)

                        // Pressing OK mails every stored pending purchase, not just this one,
                        // because the list is read back from SettingsHandler.
                        Utils.showDialog(
                            context,
                            getString(R.string.PurchaseError),
                            getString(R.string.OK)
                        ) { _, _ ->
                            PendingPurchasesHandler.sendPendingPurchasesInfoMail(context, SettingsHandler.getPendingPurchases(context))
                        }
                    }
                })
            )
        )
    }

    /**
     * When the user cancels, only the spinner is hidden: no dialog is shown and
     * skuDetailToBePurchased stays set.
     */
    override fun onCanceled() {
        loading.gone()
    }

    override fun onError() {
        loading.gone()
        Utils.showInfoDialog(
            context,
            getString(R.string.ErrorGeneric),
            getString(R.string.PurchaseErrorGeneric)
        )
    }

    /**
     * Example: the platform returns ids [a, b, c] and the store returns details for a and c. Then
     * "FailedItems: [b]" is tracked and the grid shows a and c. They are sorted by
     * priceAmountMicros in descending order, so 4990000 comes before 990000.
     */
    private fun onStoreProducts(storeProducts: List<StoreProduct>) {

        BITracker.trackPurchaseInfoEvent("1.OpeningStore", "RetrievedProductsFromPlatform: ${storeProducts.size}", loggerId)

        billingManager.queryAvailablePurchases(storeProducts.map { it.idProduct }) { skuDetailsList ->
            loading.gone()

            if (skuDetailsList.isEmpty()) {
                errorView.visible()
                errorView.setMessageById(R.string.ResultsNotFound)
            } else {

                BITracker.trackPurchaseInfoEvent("1.OpeningStore", "RetrievedProductsFromStore: ${skuDetailsList.size}", loggerId)

                val storeSkus = skuDetailsList.map { it.sku }
                val failedSkus = storeProducts.map { it.idProduct }.filter { !storeSkus.contains(it) }
                BITracker.trackPurchaseInfoEvent("1.OpeningStore", "FailedItems: $failedSkus", loggerId)

                val extendedSkus = skuDetailsList.map { skuDetails ->
                    val pictureUrl = storeProducts.find { it.idProduct == skuDetails.sku }?.storeProductPictureUrl
                    ExtendedSku(skuDetails.sku, skuDetails, pictureUrl)
                }
                storeProductsAdapter.onData(extendedSkus.sortedByDescending { it.skuDetails.priceAmountMicros })
            }
        }
    }

    /**
     * Errors are ignored, so the label keeps its previous text. On success, the host activity is
     * told about the update only if it implements FanUpdateListener.
     */
    private fun loadTotalCoins(forceUpdate: Boolean = false) {

        GamificationStatusHandler.getInstance().fetchData(context, forceUpdate, object : ServiceResponseListener<GamificationStatus> {
            override fun onResponse(response: GamificationStatus) {
                tvTotalCoins.text = response.points.toString()
                (context as? FanUpdateListener)?.onFanUpdated()
            }

            override fun onError(e: DigitalPlatformClientException) {
            }
        })
    }

    /**
     * The loading view is shown before the billing flow opens. It is hidden later by
     * onPurchaseFinished, onCanceled or onError. requireActivity throws if the fragment is no
     * longer attached.
     */
    private fun onItemClicked(sku: ExtendedSku) {

        loading.visible()

        BITracker.trackPurchaseInfoEvent("2.SelectingStoreProduct", "SelectedStoreProduct: ${sku.productId}", loggerId)

        skuDetailToBePurchased = sku.skuDetails
        billingManager.purchaseItem(requireActivity(), sku.skuDetails)
    }
}
