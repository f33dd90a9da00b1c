/*
 * Builds and sends analytics events for the settings screens in the profile area.
 * createAnalyticObject must run first. It fills the shared analyticObjectBuilder with screen
 * details and records this screen as the previous screen for the next one. Each send method then
 * adds button, link, screen-view or modal data to that builder, builds it with an event type and
 * value, and sends it. The class is scoped to a view model, so the builder and the previous-screen
 * state last as long as that view model does.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic

import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeLoadType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.LinkTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel2
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendClientId
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendUtm
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTitleScreen
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class SettingsAnalyticTracker @Inject constructor() : BaseTrackable(){

    /**
     * Only createAnalyticObject sets this. Calling any send method before it throws
     * UninitializedPropertyAccessException, because every send method starts from this builder.
     */
    lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    fun createAnalyticObject(
        screenLevel: ScreenLevel2
    ) {
        val sectionName = SectionType.MADRIDISTAS.type
        // The screen title comes from the section name, the profile-area level-1 screen and the
        // given level-2 screen. The same value becomes prevScreen at the end of this method.
        val sectionLevel = sectionName.getScreenNameToAdobe(ScreenLevel1.PROFILE_AREA.screen, screenLevel.screen)

        analyticObjectBuilder = AnalyticObject.builder(
            ScreenDetails(
                title = sectionLevel,
                type = AdobeType.PROFILE_AREA.type,
                loadType = "",
                level3 = screenLevel.screen.toTitleScreen(),
                section = sectionName,
                level1 = ScreenLevel1.PROFILE_AREA.screen,
                level2 = screenLevel.screen,
                prevScreen = prevScreen,
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                country = getCountryCodeToAdobe(),
            )
        )

        // This is assigned only after the details are built. That way this screen's details carry
        // the earlier screen's name, and the next createAnalyticObject call receives this one.
        prevScreen = sectionLevel
    }

    fun sendLoginButtonTrackingEvent() {
        // The client id and the login UTM parameters are appended to this base URL. The final
        // string is passed as the third LinkTracking argument.
        var masterUri = Uri.parse("https://signin.club.example/#/sign-in/user").buildUpon()
        masterUri = masterUri.appendClientId()
        masterUri = masterUri.appendUtm(UtmType.LOGIN)
        analyticObjectBuilder
            .setButtonTracking("click_login")
            .setLinkTracking(
                LinkTracking(
                    "/?utm_source=app&utm_medium=webview_out_app&utm_campaign=sso_app_login_button_perm_es_global&utm_content=app_android&behalfClientId=<CLIENT_ID>/sign-in/user",
                    "sso",
                    masterUri.build().toString()
                )
            )
            .setModalTracking(
                modalName = null
            )
            .build(AdobeEventType.BUTTON_TAP, AdobeEventValue.BUTTON_TAP)
            .send()
    }

    fun sendLogoutButtonTrackingEvent() {
        analyticObjectBuilder
            .setButtonTracking("logout")
            .build(AdobeEventType.LOGOUT, AdobeEventValue.LOGOUT)
            .send()
    }

    /**
     * The default is push_settings. Callers can pass another name to report a different button on
     * this screen as a plain button tap.
     */
    fun sendNotificationTrackingEvent(buttonName: String = "push_settings") {
        analyticObjectBuilder
            .setButtonTracking(buttonName)
            .build(AdobeEventType.BUTTON_TAP, AdobeEventValue.BUTTON_TAP)
            .send()
    }

    fun sendScreenEvent() {
        analyticObjectBuilder
            .setScreenViews()
            .build(AdobeEventType.SCREEN_VIEW, AdobeEventValue.SCREEN_LOAD)
            .send()
    }

    fun sendTermModalEvent(
        modalName: String = AdobeModal.USE_TERMS.value
    ) {
        // Unlike the other send methods, this one starts from copy() of the builder. The modal
        // load type and modal name are therefore set on the copy for this event only.
        analyticObjectBuilder.copy()
            .setLoadType(AdobeLoadType.MODAL)
            .setModalTracking(
                modalName = modalName
            )
            .build(AdobeEventType.MODAL, AdobeEventValue.MODAL)
            .send()
    }

}
