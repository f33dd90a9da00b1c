package com.dalnoren.mcclient.MyMadrid.ui.util

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Turns the sensor's rotation in degrees into portrait or landscape and reports it through
 * onSimpleOrientationChanged each time it changes.
 */
abstract class OrientationListener(context: Context) : OrientationEventListener(context) {
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    abstract fun onSimpleOrientationChanged(orientation: Int)

    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN) return
        val orientation = when (degrees) {
            in 60..120, in 240..300 -> Configuration.ORIENTATION_LANDSCAPE
            in 0..30, in 150..210, in 330..359 -> Configuration.ORIENTATION_PORTRAIT
            else -> return
        }
        if (orientation != lastOrientation) {
            lastOrientation = orientation
            onSimpleOrientationChanged(orientation)
        }
    }
}
