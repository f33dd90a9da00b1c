/*
 * The dispatcher calls shouldHandle first, then handle on a match.
 */
package com.lorneza.sdk.core.ui.action

interface ActionHandler<T> {
    fun shouldHandle(action: T): Boolean
    fun handle(action: T): Boolean
}
