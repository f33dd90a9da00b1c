package com.lorneza.sdk.core.ui.events

import javax.inject.Provider

/**
 * [EventBusProvider] supplies an [EventBus] through the javax.inject [Provider] interface.
 * This class is responsible for supplying instances of [EventBus] to other components that
 * require them.
 *
 * @property eventBus The instance of [EventBus] provided by this class.
 */
class EventBusProvider(
    private val eventBus: EventBus = EventBus()
): Provider<EventBus> {
    /**
     * Every call returns the same instance, so all consumers share one bus.
     */
    override fun get(): EventBus = eventBus
}
