package com.lorneza.sdk.core.ui.events.model

/**
 * Base class for all events in the application, encapsulating a data payload of type T.
 *
 * @property data The data payload of the event.
 * @property replay Whether this event should be emitted again upon subscription time.
 */
abstract class AppEvent<out T>(
    val data: T?,
    val replay: Boolean = false,
)
