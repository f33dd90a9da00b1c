/*
 * Forwards every argument unchanged to EventBusEffect, giving keys by name and the rest by
 * position, so it adds no behaviour of its own.
 */
package app.events

import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.events.model.AppEvent
import com.lorneza.sdk.core.ui.events.EventBusEffect
import kotlin.reflect.KClass

@Composable internal fun <E : AppEvent<T>, T> EventBusEffectWrapper(eventType: KClass<E>, keys: Array<out Any>, cancelWhenReady: Boolean, condition: (T) -> Boolean, onEvent: suspend (T) -> Unit) = EventBusEffect(eventType, keys = keys, cancelWhenReady, condition, onEvent)
