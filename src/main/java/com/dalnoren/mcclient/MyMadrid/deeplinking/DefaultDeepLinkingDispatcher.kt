/*
 * Routes DeepLinking actions to destination handlers. Before each action is handled, it reports
 * any UTM campaign parameters to analytics. init registers the handlers in this order: members,
 * madridista, coins store, virtual tour and browser, each wrapped in a delegate, then a fragment
 * handler. Without a fragment navigation handler, no handlers are registered.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.CampaignEvent
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.BrowserDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.CoinsStoreDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.MadridistaDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.MembersDestinationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import java.util.HashMap

/**
 * Dispatches deep linkings to the registered destination handlers
 */
class DefaultDeepLinkingDispatcher(
    context: Context,
    fragmentNavigationHandler: FragmentNavigationHandler?,
    loadingOverlayOwner: LoadingOverlayOwner?
) : DeepLinkingDispatcher() {

    /**
     * Analytics runs on the incoming action before the base class's pre-handling, whose result is
     * returned. Actions without params send nothing.
     */
    override fun onPreHandle(action: DeepLinking): DeepLinking {
        action.params?.run { sendCampaignToAnalytics(this) }
        return super.onPreHandle(action)
    }

    init {
        fragmentNavigationHandler?.run {
            addHandler(DelegateDeepLinkingHandler(MembersDestinationHandler(context, this, loadingOverlayOwner)))
            addHandler(DelegateDeepLinkingHandler(MadridistaDestinationHandler(context, this, loadingOverlayOwner)))
            addHandler(DelegateDeepLinkingHandler(CoinsStoreDestinationHandler(this)))
            addHandler(DelegateDeepLinkingHandler(VirtualTourDeepLinkingHandler(context)))
            addHandler(DelegateDeepLinkingHandler(BrowserDestinationHandler(context)))
            addHandler(FragmentDeepLinkingHandler(this))
        }
    }

    private fun sendCampaignToAnalytics(params: Map<String, Any>) {
        // The source, medium and campaign keys must all be present, or no event is sent. Content,
        // ad network click ID and cp1 are optional.
        if (params.containsKey("UtmSource") &&
            params.containsKey("UtmMedium") &&
            params.containsKey("UtmCampaign")
        ) {
            // Keys are renamed to the tracker's short names. A key that is present but holds null
            // is left out of the map, even though containsKey passed.
            val campaign = HashMap<String, String>()
            // Each value is taken as its text, so a number or boolean from the JSON parameters is
            // sent as written, e.g. 2024 becomes "2024".
            params["UtmSource"]?.run { campaign["source"] = this.toString() }
            params["UtmMedium"]?.run { campaign["medium"] = this.toString() }
            params["UtmCampaign"]?.run { campaign["campaign"] = this.toString() }

            // Optional values are added only when they are non-null. For example, UtmCP1 is stored
            // as cp1.
            val utmContent = params["UtmContent"]
            if (utmContent != null) {
                campaign["content"] = utmContent.toString()
            }
            val utmAdNetworkClickID = params["UtmAdNetworkClickID"]
            if (utmAdNetworkClickID != null) {
                campaign["aclid"] = utmAdNetworkClickID.toString()
            }
            val cp1 = params["UtmCP1"]
            if (cp1 != null) {
                campaign["cp1"] = cp1.toString()
            }
            // Sends one CampaignEvent for each handled action that passes the key check.
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(CampaignEvent(campaign))
        }
    }
}
