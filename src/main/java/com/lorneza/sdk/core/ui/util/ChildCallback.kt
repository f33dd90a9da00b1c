/*
 * Holds a no-argument callback assigned after construction; reading invoke before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package com.lorneza.sdk.core.ui.util

class ChildCallback {

    lateinit var invoke: () -> Unit
}
