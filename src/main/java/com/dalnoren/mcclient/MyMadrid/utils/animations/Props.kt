package com.dalnoren.mcclient.MyMadrid.utils.animations

/**
 * An animatable int value of a T, read and written by the subclass; turned into a Property by
 * createIntProperty.
 */
abstract class IntProp<T>(val name: String) {
    abstract fun get(theObject: T): Int
    abstract fun set(theObject: T, value: Int)
}

/**
 * An animatable float value of a T, read and written by the subclass; turned into a Property by
 * createFloatProperty.
 */
abstract class FloatProp<T>(val name: String) {
    abstract fun get(theObject: T): Float
    abstract fun set(theObject: T, value: Float)
}
