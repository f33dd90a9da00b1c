package com.dalnoren.mcclient.MyMadrid.utils.animations

import android.util.Property

/**
 * An animatable int value of a T, read and written by the subclass; turned into a [Property] by
 * [createIntProperty].
 */
abstract class IntProp<T>(val name: String) {
    abstract fun get(theObject: T): Int
    abstract fun set(theObject: T, value: Int)
}

/**
 * An animatable float value of a T, read and written by the subclass; turned into a [Property] by
 * [createFloatProperty].
 */
abstract class FloatProp<T>(val name: String) {
    abstract fun get(theObject: T): Float
    abstract fun set(theObject: T, value: Float)
}

fun <T> createIntProperty(prop: IntProp<T>): Property<T, Int> =
    object : Property<T, Int>(Int::class.javaObjectType, prop.name) {
        override fun get(theObject: T): Int = prop.get(theObject)
        override fun set(theObject: T, value: Int) = prop.set(theObject, value)
    }

fun <T> createFloatProperty(prop: FloatProp<T>): Property<T, Float> =
    object : Property<T, Float>(Float::class.javaObjectType, prop.name) {
        override fun get(theObject: T): Float = prop.get(theObject)
        override fun set(theObject: T, value: Float) = prop.set(theObject, value)
    }
