/*
 * Listens on eventBus for eventType, passing replay along, and writes each delivered event into
 * snackbarHost through StateSetter.
 */
package app.events

import androidx.compose.runtime.MutableState
import com.lorneza.sdk.core.ui.events.EventBus
import kotlin.reflect.KClass

internal suspend fun <T : Any> EventBusCollector(eventBus: EventBus, eventType: KClass<T>, replay: Boolean, snackbarHost: MutableState<T?>) = eventBus.on(eventType, replay) { it.StateSetter(snackbarHost) }
