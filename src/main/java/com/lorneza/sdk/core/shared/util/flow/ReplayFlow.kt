/*
 * Broadcasts key-value events to collectors that listen for one key, and can remember the latest
 * value per key so a new collector starts from it. emit stores the value under a lock only when
 * replay is set, then sends the pair through a shared flow with no buffer, so emit suspends until
 * current collectors take it.
 */
package com.lorneza.sdk.core.shared.util.flow

import com.lorneza.sdk.core.shared.util.LinkedOrderHashMap
import com.lorneza.sdk.core.shared.util.linkedOrderHashMapOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ReplayFlow<Key : Any, Data : Any> {
    private val replayCache: LinkedOrderHashMap<Key, Data> = linkedOrderHashMapOf(50)

    private val events = MutableSharedFlow<Pair<Key, Data>>()

    suspend fun emit(key: Key, value: Data, replay: Boolean) {
        if (replay) synchronized(this) { replayCache.put(key, value) }
        events.emit(key to value)
    }

    /**
     * Returns null when no value was cached for the key.
     */
    fun lastValue(key: Key): Data? = synchronized(this) { replayCache.getOrDefault(key, null) }

    fun onEach(key: Key, replay: Boolean): Flow<Data> {
        val flow = events.asSharedFlow().filter { it.first == key }.map { it.second }
        // When replaying, the last cached value for the key is emitted first
        return flow.onStart { if (replay) lastValue(key)?.let { emit(it) } }
    }
}
