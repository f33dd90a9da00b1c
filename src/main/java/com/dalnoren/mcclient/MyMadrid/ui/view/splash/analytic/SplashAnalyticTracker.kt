package com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic

import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

@ViewModelScoped
class SplashAnalyticTracker @Inject constructor(
) : BaseTrackable() {

    /**
     * Set only by createAnalyticObject; calling sendScreenEvent first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    /**
     * Builds the splash screen details once; language and country code are read at the moment of
     * this call, not when the event is sent.
     */
    fun createAnalyticObject() {
        val screenName = SectionType.SPLASH.type.getScreenNameToAdobe(ScreenLevel1.SCREEN_1.screen)
        analyticObjectBuilder = AnalyticObject.builder(
            ScreenDetails(
                screenName = screenName,
                siteSection = AdobeType.SPLASH.type,
                channel = SectionType.SPLASH.type,
                pageCategoryLevel0 = SectionType.SPLASH.type,
                pageCategoryLevel1 = ScreenLevel1.SCREEN_1.screen,
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                countryCode = getCountryCodeToAdobe()
            )
        )
        // Records the splash screen name as the previous screen for whatever is tracked next.
        prevScreen = screenName
    }

    /**
     * Requires createAnalyticObject to have run first.
     */
    fun sendScreenEvent() {
        send(analyticObjectBuilder.setScreenViews().build(
            gtmEvent= AdobeEventType.SCREEN_VIEW,
            gtmEventValue= AdobeEventValue.SCREEN_LOAD))
    }
}
