/*
 * Suspend helpers that wrap a payload in its event model and emit it on the bus. The key is the
 * model class's simple name, and the replay setting comes from the event itself. Each helper
 * suspends as long as the emit call does.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import com.dalnoren.mcclient.MyMadrid.ui.events.model.FullScreenVideoModeEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.LaunchWebLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.MatchHeaderAnimationProgressEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.lorneza.sdk.core.ui.events.EventBus

suspend fun EventBus.fullScreenVideoMode(fullScreen: Boolean) {
    val event = FullScreenVideoModeEvent(fullScreen)

    events.emit(
        FullScreenVideoModeEvent::class.simpleName.orEmpty(),
        event,
        event.replay
    )
}

suspend fun EventBus.matchHeaderAnimationProgress(progress: Float) {
    val event = MatchHeaderAnimationProgressEvent(progress)

    events.emit(
        MatchHeaderAnimationProgressEvent::class.simpleName.orEmpty(),
        event,
        event.replay
    )
}

/**
 * LaunchWebLoginEvent is an object, so every call emits the same instance.
 */
suspend fun EventBus.webLoginEvent() {
    val event = LaunchWebLoginEvent

    events.emit(
        LaunchWebLoginEvent::class.simpleName.orEmpty(),
        event,
        event.replay
    )
}

/**
 * The radio state is wrapped in OnRadioStateEvent. The key is therefore the wrapper's class name,
 * not that of the inner event.
 */
suspend fun EventBus.radioStateEvent(event: RadioStateEvent) {
    val onRadioStateEvent = OnRadioStateEvent(event)

    events.emit(
        OnRadioStateEvent::class.simpleName.orEmpty(),
        onRadioStateEvent,
        onRadioStateEvent.replay
    )
}

/**
 * Same wrapping as radioStateEvent, using the OnRadioEvent class name as the key.
 */
suspend fun EventBus.radioEvent(event: RadioEvent) {
    val onRadioEvent = OnRadioEvent(event)

    events.emit(
        OnRadioEvent::class.simpleName.orEmpty(),
        onRadioEvent,
        onRadioEvent.replay
    )
}
