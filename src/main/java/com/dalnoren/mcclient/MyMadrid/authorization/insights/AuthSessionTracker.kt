/*
 * Stamps each authorization analytics event with a shared session id and a running sequence
 * number. Call reset first: until a session id is created, the tracker sends null for it.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.insights

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import java.util.UUID

object AuthSessionTracker {
    private const val EVENT_SEQUENCE = "Mdp.Sequence"
    private const val EVENT_SESSION_ID = "Mdp.EventSessionId"

    private var eventSessionId: String? = null
    private var eventSequence: Int = 0

    fun createNewSessionId() {
        this.eventSessionId = UUID.randomUUID().toString()
    }

    fun reset() {
        this.eventSequence = 0
        this.createNewSessionId()
    }

    fun trackEvent(@BITracker.AuthorizationEvents.Event event: String) {
        BITracker.trackAuthorizationEvent(event, mapOf(
            EVENT_SEQUENCE to this.eventSequence.toString(),
            EVENT_SESSION_ID to this.eventSessionId
        ))
        // The counter goes up after sending, so the first event after reset carries sequence 0 and
        // the next carries 1.
        this.eventSequence = this.eventSequence + 1
    }
}
