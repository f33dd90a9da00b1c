/*
 * Used by ActionDispatcher: shouldHandle decides whether to accept an action, and handle returns a
 * Boolean result.
 */
package com.dalnoren.mcclient.MyMadrid.base

interface ActionHandler<in T> {
    fun handle(action: T): Boolean
    fun shouldHandle(action: T): Boolean
}
