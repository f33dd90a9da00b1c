/*
 * Builds the splash screen's analytics descriptor and sends a screen-view event from it.
 * createAnalyticObject fills the lateinit analyticObjectBuilder from a ScreenDetails and stores
 * the same screen name in the inherited prevScreen. sendScreenEvent reads that builder, so it must
 * run after createAnalyticObject. Hilt gives each view model scope one instance.
 */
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
     * Assigned only by createAnalyticObject. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    fun createAnalyticObject() {
        val screenName = SectionType.SPLASH.type.getScreenNameToAdobe(ScreenLevel1.SCREEN_1.screen)
        // Language is read from the local configuration at call time. Calling this again after a
        // language change replaces the builder with one that carries the new code.
        analyticObjectBuilder = AnalyticObject.builder(
            ScreenDetails(
                name = screenName,
                section = AdobeType.SPLASH.type,
                channel = SectionType.SPLASH.type,
                level1 = SectionType.SPLASH.type,
                level2 = ScreenLevel1.SCREEN_1.screen,
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                country = getCountryCodeToAdobe()
            )
        )
        // Stores the same name that went into ScreenDetails.
        prevScreen = screenName
    }

    fun sendScreenEvent() {
        // Each call builds and sends its own SCREEN_VIEW / SCREEN_LOAD event from the shared
        // builder, so two calls send two events.
        analyticObjectBuilder.setScreenViews().build(
            eventType= AdobeEventType.SCREEN_VIEW,
            eventValue= AdobeEventValue.SCREEN_LOAD).send()
    }
}
