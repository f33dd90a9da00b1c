/*
 * Emits the StartEvent object on the MainActivity's event bus, keyed by its simple class name and
 * passing the event's own replay value.
 */
package activityflow

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.events.model.StartEvent
import com.lorneza.sdk.core.ui.events.model.AppEvent

class MainStartEmitter1(private val activity: MainActivity) {
    private val eventBus get() = activity.eventBus

    suspend fun emit() {
        val event: AppEvent<*> = StartEvent
        eventBus.events.emit(StartEvent::class.simpleName ?: "", event, event.replay)
    }
}
