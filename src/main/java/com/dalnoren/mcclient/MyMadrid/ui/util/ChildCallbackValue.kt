/*
 * Holds a callback set later; invoking it before assignment throws.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

class ChildCallbackValue<T> {
    lateinit var invoke: (T) -> Unit
}
