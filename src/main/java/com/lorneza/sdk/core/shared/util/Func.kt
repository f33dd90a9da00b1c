/*
 * Helpers that hold a value in an AtomicReference behind a property delegate, run a block only
 * when a predicate holds, or run a block and log any thrown Exception through Timber instead of
 * rethrowing it.
 */
package com.lorneza.sdk.core.shared.util

import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each call makes its own AtomicReference seeded with tIn; single reads and writes are atomic, but
 * count += 1 is still two separate steps.
 */
fun <T> atomic(tIn: T): ReadWriteProperty<Any?, T> {
  return object : ReadWriteProperty<Any?, T> {
    val reference: AtomicReference<T> = AtomicReference(tIn)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
      return reference.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
      reference.set(value)
    }
  }
}

fun <T> atomicNullable(tIn: T? = null): ReadWriteProperty<Any?, T?> {
  return object : ReadWriteProperty<Any?, T?> {
    val reference: AtomicReference<T?> = AtomicReference(tIn)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
      return reference.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
      reference.set(value)
    }
  }
}


fun doWhen(predicate: () -> Boolean, action: () -> Unit) {
  if (predicate()) {
    action()
  }
}

/**
 * Only Exception is caught, so an Error still propagates; just the message is logged.
 */
fun tryDo(action: () -> Unit) {
  try {
    action()
  } catch (e: Exception) {
    Timber.e("tryDo: exception info = ${e.message}")
  }
}

/**
 * A caught Exception yields null, so null cannot tell a failure from a block that returned null.
 */
inline fun <T> tryGet(action: () -> T): T? {
  try {
    return action()
  } catch (e: Exception) {
    Timber.e("tryGet: exception info = ${e.message}")
  }
  return null
}
