package com.dalnoren.mcclient.MyMadrid.ui.analytic

import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Analytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Categories
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Identification
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MobileAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.RealMadridAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.User
import com.dalnoren.mcclient.MyMadrid.ui.analytic.util.serializeToMap
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AdobeAnalytic @Inject constructor(
    @AuthSdk private val authSdk: RMAuthSDK,
    private val accountUtils: AccountUtils
) {

    /**
     * Auth state is read once per event, so identification and user status always agree within one
     * payload.
     */
    fun track(analyticObj: AnalyticObject) {
        val isAuthenticated = authSdk.authState.isAuthenticated()
        // Identification is sent only for signed-in users; otherwise the field stays null.
        val identification = if (isAuthenticated) {
            Identification(accountUtils.getId())
        } else null

        // A signed-out user gets an empty plan string rather than a tier.
        val user = User(
                loginStatus = if (isAuthenticated) "authenticated" else "not_authenticated",
                userLoyaltyStatus = if (isAuthenticated) accountUtils.getTier() else ""
            )
        // Caller categories are kept, but their user is always overwritten. With no categories, a
        // Categories holding only the user is sent. loadType comes from eventValue, not from
        // screenDetails.
        val obj = RealMadridAnalytics(
            Analytics(
                mobile = MobileAnalytics(
                    screenDetails = analyticObj.screenDetails,
                    categories = analyticObj.categories?.copy(user = user) ?: Categories(user = user),
                    mobileInteraction = analyticObj.mobileInteraction,
                    event = analyticObj.eventValue.type
                ),
                identification = identification
            ),
            eventType = analyticObj.eventType.type
        )

        val json = obj.serializeToMap()
        Timber.d("[AdobeAnalytics] sendEvent: ${json}")
        // A null callback means any Edge response is ignored.
        Edge.sendEvent(
            ExperienceEvent.Builder().setXdmSchema(json).build(),
            null
        )
    }
}
