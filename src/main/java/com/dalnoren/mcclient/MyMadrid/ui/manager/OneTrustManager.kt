/*
 * Keeps one OneTrust headless SDK instance, built on demand from the application context and held
 * only through a SoftReference, so it is built again, with a fresh event listener, whenever the
 * reference has been cleared. SDK banner and preference-center events are passed on to an optional
 * OneTrustBannerListener. Consent for each group is read from the SDK's domain group JSON, and
 * setPrivacyStatus turns the state of group C0002 into Adobe Edge Consent, Firebase Analytics
 * consent and HuaweiServices settings. The companion holds one shared instance, so init must run
 * before instance is read.
 */
package com.dalnoren.mcclient.MyMadrid.ui.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import com.adobe.marketing.mobile.edge.consent.Consent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.dalnoren.mcclient.MyMadrid.domain.model.consent.ConsentGroup
import com.dalnoren.mcclient.MyMadrid.ui.util.HuaweiServices
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

import java.lang.ref.SoftReference

import timber.log.Timber

import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class OneTrustManager private constructor(private val appContext: Context) {
    /**
     * Soft reference lets the garbage collector drop the SDK under memory pressure; the sdk getter
     * then builds a new one, and dispose clears it on purpose.
     */
    private var sdkReference: SoftReference<OTPublishersHeadlessSDK>? = null
    var oneTrustBannerListener: OneTrustBannerListener? = null

    /**
     * Returns the cached SDK if it is still reachable; otherwise it builds one, registers the
     * listener on that new instance and caches it, so any member that reads sdk may trigger
     * construction.
     */
    private val sdk: OTPublishersHeadlessSDK
        get() {
            return sdkReference?.get() ?: OTPublishersHeadlessSDK(appContext).also { newSdk ->
                newSdk.addEventListener(object : OTEventListener() {
                    override fun allSDKViewsDismissed(s: String?) {}
                    // Accept all, reject all, confirm choices and hide all end in onHideBanner, so
                    // the listener gets the same hide callback whatever the user picked.
                    override fun onBannerClickedAcceptAll() {
                        oneTrustBannerListener?.onHideBanner()
                    }

                    override fun onBannerClickedRejectAll() {
                        oneTrustBannerListener?.onHideBanner()
                    }

                    override fun onHideBanner() {
                        oneTrustBannerListener?.onHideBanner()
                    }

                    override fun onHidePreferenceCenter() {}
                    override fun onHideVendorList() {}
                    override fun onPreferenceCenterAcceptAll() {
                        oneTrustBannerListener?.onHideBanner()
                    }

                    override fun onPreferenceCenterConfirmChoices() {
                        oneTrustBannerListener?.onHideBanner()
                    }

                    override fun onPreferenceCenterPurposeConsentChanged(
                        id: String, status: Int
                    ) {
                    }

                    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                        id: String,
                        status: Int
                    ) {
                    }

                    override fun onPreferenceCenterRejectAll() {
                        oneTrustBannerListener?.onHideBanner()
                    }

                    // The SDK's display reason is passed through unchanged.
                    override fun onShowBanner(displayReason: OTUIDisplayReason) {
                        oneTrustBannerListener?.onShowBanner(displayReason)
                    }

                    override fun onShowPreferenceCenter(displayReason: OTUIDisplayReason) {}
                    override fun onShowVendorList() {}
                    override fun onVendorConfirmChoices() {}
                    override fun onVendorListVendorConsentChanged(id: String, status: Int) {}
                    override fun onVendorListVendorLegitimateInterestChanged(
                        id: String,
                        status: Int
                    ) {
                    }
                })
                sdkReference = SoftReference<OTPublishersHeadlessSDK>(newSdk)
            }
        }

    fun consentForJS(): String? = sdk.getOTConsentJSForWebView()

    /**
     * After this, the next read of sdk builds and registers a new SDK instance.
     */
    fun dispose() {
        sdkReference?.clear()
        sdkReference = null
    }

    val consentGroups: List<ConsentGroup>
        /**
         * Reads the CustomGroupId field (groupId) of each entry in the 'Groups' array
         * and asks the SDK for its consent status (consentGiven)
         */
        get() {
            // Any exception below is caught and logged, and the groups added before it are still
            // returned, so the list can be partial or empty.
            val consentGroups = mutableListOf<ConsentGroup>()
            val headlessSdk = sdk
            val domainGroupJsonObject =
                headlessSdk.domainGroupData
            try {
                val groupsJsonArray = domainGroupJsonObject.get("Groups")
                // If Groups is not an array, the list stays empty; entries that are not objects
                // are skipped.
                if (groupsJsonArray is JSONArray) {
                    for (i in 0 until groupsJsonArray.length()) {
                        val groupEntry = groupsJsonArray.get(i)
                        if (groupEntry is JSONObject) {
                            // The cast throws if CustomGroupId is not a String, which ends the
                            // loop through the catch.
                            val groupId = groupEntry.get("CustomGroupId") as String
                            Timber.tag("RM_debug").d("Category: $groupId")
                            // Only status 1 counts as consent; for example 0 or -1 both give
                            // consentGiven false.
                            val isConsentGiven: Int = headlessSdk.getConsentStatusForGroupId(groupId)

                            consentGroups.add(
                                ConsentGroup(
                                    groupId,
                                    isConsentGiven == 1
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.tag("RM_debug").d("Exception while processing consent groups: " + e.message)
            }

            return consentGroups
        }

    fun setPrivacyStatus() {
        // 1. Get Consent
        val isConsentGiven = try {
            // first throws when no group has id C0002; the catch turns that into null.
            consentGroups.first { it.id == "C0002" }
        } catch (e: Exception) {
            null
        }.let { it?.consentGiven }

        // 2. Status
        val status: String = when ( isConsentGiven ) {
            true -> "y"
            false -> "n"
            null -> "p"
        }

        // Builds the map {consents: {collect: {val: status}}} passed to Consent.update.
        val consents = HashMap<String, Any?>().apply {
            put("collect", HashMap<String, String>().apply {
                put("val", status)
            })
        }
        val collectData = HashMap<String, Any?>().apply {
            put("consents", consents)
        }
        Consent.update(collectData)

        // The callback ignores the returned consents.
        Consent.getConsents { _ ->
        }

        // Only an explicit false is denied; null counts as granted here, while Huawei below gets
        // false for null, so a missing group gives Firebase GRANTED but Huawei not agreed.
        val firebaseStatus = if (isConsentGiven == false) {
            ConsentStatus.DENIED
        } else {
            ConsentStatus.GRANTED
        }

        FirebaseAnalytics.getInstance(appContext).setConsent(
            mapOf(
                ConsentType.AD_STORAGE to firebaseStatus,
                ConsentType.ANALYTICS_STORAGE to firebaseStatus
            )
        )
        Timber.d("[OneTrustManager] Current Firebase consent: $firebaseStatus")

        // Huawei services count as agreed only when consent was explicitly given
        HuaweiServices.setUserPrivacyAgreed(isConsentGiven ?: false)

    }

    /**
     * Returns whether the banner was asked for, so the caller knows a consent UI is on screen.
     */
    fun showBannerIfNeeded(activity: AppCompatActivity): Boolean {
        val headlessSdk = sdk
        val shouldShowBanner = headlessSdk.shouldShowBanner()
        if (shouldShowBanner) {
            headlessSdk.showBannerUI(activity)
        }
        return shouldShowBanner
    }

    /**
     * Re-applies privacy status on every broadcast it receives; registering it is left to the
     * caller.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setPrivacyStatus()
        }
    }

    companion object {
        /**
         * Each call to init replaces the previous instance.
         */
        private var sharedInstance: OneTrustManager? = null

        @JvmStatic
        val instance: OneTrustManager
            get() = checkNotNull(sharedInstance) { "OneTrustManager not initialized" }

        @JvmStatic
        fun init(appContext: Context): OneTrustManager {
            val mgr = OneTrustManager(appContext)
            sharedInstance = mgr
            return mgr
        }
    }
}
