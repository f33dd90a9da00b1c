/*
 * Single no-argument callback; it carries no data about the update.
 */
package com.dalnoren.mcclient.MyMadrid.utils.interfaces

interface FanUpdateListener {
    fun onFanUpdated()
}
