/*
 * Invoking this object suspends while the held event bus raises a web login event.
 */
package login.events

import com.dalnoren.mcclient.MyMadrid.ui.extension.webLoginEvent
import com.lorneza.sdk.core.ui.events.EventBus

class WebLoginEventLambda(private val bus: EventBus) {
    suspend operator fun invoke() {
        bus.webLoginEvent()
    }
}
