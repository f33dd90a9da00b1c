/*
 * Holds a one-argument callback of type T, assigned after construction; reading invoke before
 * assignment throws.
 */
package com.lorneza.sdk.core.ui.util

class ChildCallbackValue<T> {

    lateinit var invoke: (T) -> Unit
}
