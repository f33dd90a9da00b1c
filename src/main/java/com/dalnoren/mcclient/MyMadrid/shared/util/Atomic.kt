/*
 * Property delegates that keep the value in an AtomicReference, so each read or write of the
 * delegated property is one atomic get or set; the nullable variant starts at null unless given a
 * value.
 */
package com.dalnoren.mcclient.MyMadrid.shared.util

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T: Any?> atomic(tIn: T) = object : ReadWriteProperty<Any?, T> {
    val t = AtomicReference<T>(tIn)
    
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = t.get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = t.set(value)
}

fun <T: Any?> atomicNullable(tIn: T? = null) = object : ReadWriteProperty<Any?, T?> {
    val t = AtomicReference<T?>(tIn)
    
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = t.get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) = t.set(value)
}
