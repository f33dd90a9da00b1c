package com.dalnoren.mcclient.MyMadrid.ui.handler

import co.evrato.sdk.launcherkit.model.Message
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceMatchEventType
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewMatchEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A match event sent by the Evrato page reaches the app with its whole-minute time. */
@RunWith(RobolectricTestRunner::class)
class ExperienceViewMatchEventTest {
    @Test
    fun wholeMinuteFromPageIsRead() {
        val message = Message.fromJson(
            JSONObject("""{"action":"matchEvent","payload":{"matchEventType":"goal","matchEventTime":23}}""")
        )
        @Suppress("UNCHECKED_CAST")
        val event = ExperienceViewMatchEvent.fromPayload("m1", message.payload as Map<String, Any>)
        assertEquals(ExperienceMatchEventType.GOAL, event.type)
        assertEquals(23, event.time)
    }
}
