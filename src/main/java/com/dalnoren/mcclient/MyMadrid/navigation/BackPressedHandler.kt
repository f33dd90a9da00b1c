/*
 * Lets a component react to a back press, answering with a Boolean.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

interface BackPressedHandler {
    fun onBackPressed(): Boolean
}
