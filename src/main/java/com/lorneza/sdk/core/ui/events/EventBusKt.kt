/*
 * Composable helpers subscribe to an EventBus for one event class inside a LaunchedEffect, so the
 * subscription restarts whenever the effect keys change. EventBusEffect hands each event that
 * passes its filter to a suspend callback and does nothing in inspection mode; onAsState writes
 * each event into remembered state.
 */
package com.lorneza.sdk.core.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalInspectionMode
import com.lorneza.sdk.core.ui.events.model.AppEvent
import kotlin.reflect.KClass

@Suppress("EffectKeys")
@Composable
fun <E : AppEvent<T>, T> EventBusEffect(
    kEventClass: KClass<E>,
    vararg keys: Any,
    replay: Boolean = false,
    filter: ((T) -> Boolean)? = { true },
    onEvent: suspend (T) -> Unit
) {
    // No subscription while rendering in inspection (preview) mode
    if (LocalInspectionMode.current) return
    // Changing any of keys cancels the running subscription and starts a new one.
    LaunchedEffect(EventBus.instance, *keys) {
        // A null filter lets every event through.
        EventBus.instance.on(kEventClass, replay = replay) { event ->
            if (filter == null || filter(event)) onEvent(event)
        }
    }
}

@Suppress("EffectKeys")
@Composable
fun <E : AppEvent<T>, T> EventBus.onAsState(
    key: Any? = null,
    kEventClass: KClass<E>,
    initialValue: T,
    replay: Boolean = false,
    saveable: Boolean = false
): androidx.compose.runtime.State<T> {

    // Saveable state survives configuration changes, so T must be storable by rememberSaveable.
    val state = if (saveable) {
        rememberSaveable(key) { mutableStateOf(initialValue) }
    } else {
        remember(key) { mutableStateOf(initialValue) }
    }

    // With a null key the effect is keyed on the receiver bus, so it restarts only for a different
    // bus.
    LaunchedEffect(key ?: this) {
        on(kEventClass, replay = replay) {
            state.value = it
        }
    }

    return state
}
