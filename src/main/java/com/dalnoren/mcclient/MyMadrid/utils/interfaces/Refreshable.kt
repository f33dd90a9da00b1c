/*
 * Declares a single refresh call, with no arguments or result.
 */
package com.dalnoren.mcclient.MyMadrid.utils.interfaces

interface Refreshable {
    fun refresh()
}
