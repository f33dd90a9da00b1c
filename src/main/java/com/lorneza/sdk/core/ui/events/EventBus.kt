package com.lorneza.sdk.core.ui.events

import com.lorneza.sdk.core.shared.util.flow.ReplayFlow
import com.lorneza.sdk.core.ui.events.model.AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlin.reflect.KClass

/**
 * Needed for the casts of event data to T, which cannot be checked at runtime because T is erased.
 */
@Suppress("UNCHECKED_CAST")
class EventBus {

    /**
     * Keyed by the event class simple name, so event classes sharing a simple name, or having
     * none, share one stream and one cached value.
     */
    val events = ReplayFlow<String, AppEvent<*>>()

    /**
     * Dispatches an event to all existing subscribers.
     *
     * This is used to trigger an action from any point in
     * your application, it will be sent to all listeners.
     *
     * This SDK will use a Broadcast based bus, so every single
     * instance must have a custom Event defined in order to be listened to with
     * a precise value type.
     *
     * @param event to happen.
     * */
    suspend inline fun <reified E : AppEvent<T>, reified T> dispatch(event: E) =
        with(E::class.simpleName ?: "") { events.emit(this, event, event.replay) }

    /**
     * Suspends and listen to an event, then stops, it can be useful for
     * long running actions which only need to known if something happened
     * once.
     * @param T is the explicit value type that should be listen for.
     * @param E is the type of event which should run once and stop listening.
     *
     * @param replay indicates if newer listeners should get the last version of an event.
     *
     * @param handler is the callback that will receive the first collected value
     * of the event
     * */
    suspend fun <E : AppEvent<T>, T> first(
        kEventClass: KClass<E>,
        replay: Boolean = false,
        handler: suspend (T) -> Unit,
    ) = onEach(kEventClass, replay).take(1).collectLatest(handler)

    /**
     * Retrieves the latest value or data that belongs to an event.
     *
     * This feature can be used to cover races in between a dispatching and listening ways.
     * In case you shall need to manually check for the last value cached for an specific event.
     *
     * @param T is the particular value of the event that would be retrieved.
     * @param E is the type of a particular event that should return a value of T type.
     *
     * @return the value type or data stored from a specific event.
     * */
    fun <E : AppEvent<T>, T> last(kEventClass: KClass<E>): T? =
        with(kEventClass.simpleName ?: "") {
            // The cast is unchecked for erased T, so data of another type stored under the same
            // key fails only where the caller uses it as T. Returns null when lastValue has
            // nothing for the key.
            events.lastValue(this)?.data as? T
        }

    /**
     * Suspends and listen for every occurrence of a given event.
     * @param T is the explicit value type that should be listen for.
     * @param E is the type of event which should be listened to.
     *
     * @param replay indicates if newer listeners should get the last version of an event.
     *
     * @param handler is the callback that will notify every occurrence of an event,
     * with it's respective value.
     * */
    suspend fun <E : AppEvent<T>, T> on(
        kEventClass: KClass<E>,
        replay: Boolean = false,
        handler: suspend (T) -> Unit,
    ) = onEach(kEventClass, replay).collectLatest(handler)

    /**
     * Retrieves a flow of a particular event based on its name and type.
     *
     * @param replay indicates if newer listeners should get the last version of an event.
     *
     * @return a flow of a determined value type [T] from the event with the name
     * of the type [E].
     * */
    fun <E : AppEvent<T>, T> onEach(kEventClass: KClass<E>, replay: Boolean = false): Flow<T> =
        with(kEventClass.simpleName ?: "") {
            // Unchecked cast: a wrong data type is not caught here but surfaces later, where a
            // collector uses the value as T.
            events.onEach(this, replay).map { it.data as T }
        }

    /**
     * Suspends and listen for every occurrence of a given event.
     *
     * This method provides an initial value assignation, which
     * will be run and used to trigger the handler callback. After this,
     * behavior will remain equally to basic listening.
     *
     * @param initialValue is the value that will run at start.
     *
     * @param replay indicates if newer listeners should get the last version of an event.
     *
     * @param handler is the callback that will notify every occurrence of an event,
     * with it's respective value.
     * */
    suspend fun <E : AppEvent<T>, T> on(
        kEventClass: KClass<E>,
        initialValue: T,
        replay: Boolean = false,
        handler: suspend (T) -> Unit,
    ) = onEach(kEventClass, replay).onStart { emit(initialValue) }.collectLatest { handler(it) }

    /**
     * Retrieves a flow of a particular event based on its name and type.
     *
     * This overload allows to filter out different values
     * throughout the entire flow lifecycle using a filtering predicate.
     *
     * As long as the predicate returns a "true" for every value to be collected.
     * Null values are always emitted without consulting the predicate.
     *
     * @param predicate to indicate if a new value should be emitted.
     *
     * @param replay indicates if newer listeners should get the last version of an event.
     *
     * @return a flow of a determined value type [T] from the event with the name
     * of the type [E].
     * */
    fun <E : AppEvent<T>, T> onEach(
        kEventClass: KClass<E>,
        predicate: suspend (value: T) -> Boolean,
        replay: Boolean = false,
    ): Flow<T> = with(kEventClass.simpleName ?: "") {
        // Mapping first lets the predicate work on the event data rather than the wrapping event.
        events.onEach(this, replay).map { it.data as T }.filter {
            // Nulls short-circuit the check, so the predicate only ever receives non-null values.
            it == null || predicate(it)
        }
    }

    companion object {

        /**
         * Must be assigned before its first read, or the read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: EventBus

    }

}
