/*
 * Subscribes one handler to the event bus, with caseIndex choosing the stream: splash errors go to
 * SplashErrorHandler, overlay events to OverlayActionHandler, and radio events to
 * RadioEventHandler. Each call makes one subscription, so each stream needs its own instance with
 * the matching index.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnSplashErrorEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.OverlayEvent
import kotlinx.coroutines.CoroutineScope

class RootEventCollector(
    private val viewModel: RootViewModel,
    private val caseIndex: Int,
) : suspend (EventBus, CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the bus is used.
     */
    override suspend fun invoke(bus: EventBus, scope: CoroutineScope) {
        launchCollector(bus)
    }

    // caseIndex picks the stream: 0 = splash errors, 1 = overlays, otherwise radio events
    suspend fun launchCollector(bus: EventBus) {
        // Any value other than 0 or 1, such as 2 or -1, selects the radio stream.
        when (caseIndex) {
            // Index 0 subscribes through bus.first rather than bus.on and passes the flag true.
            0 -> bus.first(
                OnSplashErrorEvent::class,
                true,
                SplashErrorHandler(viewModel),
            )

            1 -> bus.on(
                OverlayEvent::class,
                handler = OverlayActionHandler(viewModel),
            )

            else -> bus.on(
                OnRadioEvent::class,
                handler = RadioEventHandler(viewModel),
            )
        }
    }
}
