package com.dalnoren.mcclient.MyMadrid.ui.analytic

import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MatchAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.util.serializeToMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The builder's values land in the event under the names the analytics payload uses. */
class AnalyticObjectTest {
    @Test
    fun builderPutsMatchTeamAndInteractionUnderTheirWireNames() {
        val obj = AnalyticObject.AnalyticObjectBuilder(ScreenDetails(name = "calendar", prevScreen = "home"))
            .setMatch(MatchAnalytics("LaLiga", "A - B", null), squadId = "men")
            .setButtonTracking("add_match_calendar")
            .setModuleType(SectionType.HOME)
            .build(AdobeEventType.BUTTON_TAP, AdobeEventValue.BUTTON_TAP)

        val categories = obj.categories.serializeToMap()
        assertEquals(mapOf("team" to "men"), categories["other"])
        assertEquals("LaLiga", (categories["match"] as Map<*, *>)["matchTournament"])

        val events = obj.mobileInteraction.serializeToMap()["events"] as Map<*, *>
        assertEquals(mapOf("buttonName" to "add_match_calendar"), events["buttonTracking"])
        assertEquals(mapOf("moduleType" to "home"), events["mobileInteraction"])
        assertEquals("home", obj.screenDetails.serializeToMap()["previousScreen"])
    }

    @Test
    fun blankButtonNameLeavesNoInteractionButtonAndNoInteractionWithoutSetters() {
        val details = ScreenDetails(name = "news")
        val blank = AnalyticObject.AnalyticObjectBuilder(details)
            .setButtonTracking(" ")
            .build(AdobeEventType.BUTTON_TAP, AdobeEventValue.BUTTON_TAP)
        assertNull(blank.mobileInteraction?.event?.buttonTracking)

        val plain = AnalyticObject.AnalyticObjectBuilder(details)
            .build(AdobeEventType.SCREEN_VIEW, AdobeEventValue.SCREEN_LOAD)
        assertNull(plain.mobileInteraction)
    }
}
