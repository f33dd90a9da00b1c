/*
 * Callback that receives the new sport, given as an Int, when it changes.
 */
package com.dalnoren.mcclient.MyMadrid.base

interface SportChangeListener {
    fun onSportChanged(sport: Int)
}
