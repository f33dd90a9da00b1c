/*
 * Declares a single cancel call, with no arguments or result.
 */
package com.dalnoren.mcclient.MyMadrid.utils.interfaces

interface Cancelable {
    fun cancel()
}
