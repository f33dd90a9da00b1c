/*
 * Sends a tab-tap analytics event when a bottom navigation item is clicked, describing the screen
 * found as the previous navigation destination. The event carries button tracking for the tapped
 * item and the menu module type. For the Shop and Settings screens it also carries link tracking.
 * The private previousScreen field keeps the last reported destination across calls and supplies
 * the prevScreen value of the next event.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeLoadType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.LinkTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.extension.toButtonTrackingName
import com.dalnoren.mcclient.MyMadrid.ui.extension.toNameScreen
import com.dalnoren.mcclient.MyMadrid.ui.extension.toSectionScreen
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTitleScreen
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTypeScreen
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreHelper
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class RootAnalyticTracker @Inject constructor(
    val navController: NavController,
    val storeHelper: StoreHelper,
) : BaseTrackable() {
    /**
     * Starts as splash so the first event has a prevScreen. The local previousScreen in
     * sendBottomNavItemClickEvent shadows it, so the method reaches the field only through this.
     */
    private var previousScreen: String? = "splash"

    fun sendBottomNavItemClickEvent(screen: String) {
        val currentScreen = navController.getHistoryNavDest().current?.destination?.name

        val previousScreen = navController.getHistoryNavDest().previous?.destination?.name
        // Nothing is sent, and the field is not updated, when both names match, including when
        // both are null.
        if (previousScreen != currentScreen) {
            val screenDetails = ScreenDetails(
                name = previousScreen?.toNameScreen() .orEmpty(),
                type = previousScreen?.toTypeScreen().orEmpty(),
                title = previousScreen?.toTitleScreen().orEmpty(),
                section = previousScreen?.toSectionScreen().orEmpty(),
                loadType = AdobeLoadType.TAB_TAP.type,
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                country = getCountryCodeToAdobe(),
                prevScreen = this.previousScreen?.toNameScreen(),
            )
            val builder = AnalyticObject.builder(
                screenDetails = screenDetails,
            ).setButtonTracking(
                buttonName = screen.toButtonTrackingName(),
            ).setModuleType(
                type = SectionType.MENU,
            )

            // If the previous destination is Shop, the link comes from storeHelper.getUri(), and
            // for Settings it is a fixed sign-in URI. Any other screen tracks no link.
            val buildLink =
                when (previousScreen) {
                    AppDestination.Shop.name -> storeHelper.getUri()
                    AppDestination.Settings.name -> Uri.parse("https://signin.club.example/#/sign-in/user")
                    else -> null
                }
            if (buildLink != null) {
                // The URI path and the full URI string are recorded as separate fields.
                builder.setLinkTracking(link = LinkTracking(linkPath = buildLink.path, linkURL = buildLink.toString()))
            }

            // Updated before building, so the next click reports this destination as its
            // prevScreen.
            this.previousScreen = navController.getHistoryNavDest().previous?.destination?.name
            builder.build(
                    eventType = AdobeEventType.TAB_TAP,
                    eventValue = AdobeEventValue.TAB_TAP,
                ).send()
        }
    }
}
