/*
 * A mutable map entry that writes changes back to its source in one of two modes, chosen by the
 * constructor and recorded in kind. An entry backed by an iterator holds a plain value and
 * forwards setValue to that iterator. An entry backed by a builder holds a LinkedValue wrapper and
 * unwraps it on reads.
 */
package mapentries

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

/**
 * Represents a builder map entry. Setting a value on this entry will also set it on the matching builder entry.
 */
internal class BuilderMapEntry<K, V> : MapEntry<K, V>, MutableMap.MutableEntry<K, V> {
  private val kind: Int
  private val owner: Any
  /**
   * Holds a V when kind is 0 and a LinkedValue<V> when kind is 1, and both value and setValue cast
   * it according to kind.
   */
  private var entryValue: Any?

  constructor(builder: PersistentHashMapBuilder<K, LinkedValue<V>>, key: K, value: LinkedValue<V>) : super(key, value.value) {
    kind = 1
    owner = builder
    entryValue = value
  }

  constructor(iterator: PersistentHashMapBuilderEntriesIterator<K, V>, key: K, value: V) : super(key, value) {
    kind = 0
    owner = iterator
    entryValue = value
  }

  override val value: V get() = if (kind == 0) {
    @Suppress("UNCHECKED_CAST")
    entryValue as V
  } else {
    @Suppress("UNCHECKED_CAST")
    (entryValue as LinkedValue<V>).value
  }

  override fun setValue(newValue: V): V = if (kind == 0) {
    val oldValue = value
    entryValue = newValue
    (owner as PersistentHashMapBuilderEntriesIterator<K, V>).setValue(key, newValue)
    oldValue
  } else {
    // Keeps the old unwrapped value to return, then stores the wrapper from withValue both locally
    // and under key in the builder.
    val oldValue = (entryValue as LinkedValue<V>).value
    entryValue = (entryValue as LinkedValue<V>).withValue(newValue)
    (owner as MutableMap<K, LinkedValue<V>>)[key] = entryValue as LinkedValue<V>
    oldValue
  }
}
