package com.dalnoren.mcclient.MyMadrid.utils

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Turns the device's rotation in degrees into portrait or landscape
 * ([Configuration.ORIENTATION_PORTRAIT] 1, [Configuration.ORIENTATION_LANDSCAPE] 2) and reports
 * each change once, while enabled. Upright and upside down count as portrait, either side as
 * landscape.
 */
abstract class SimpleOrientationListener(context: Context) : OrientationEventListener(context) {

    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    abstract fun onSimpleOrientationChanged(orientation: Int)

    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN) return
        val orientation = if (degrees < 45 || degrees >= 315 || degrees in 135 until 225) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_LANDSCAPE
        }
        if (orientation != lastOrientation) {
            lastOrientation = orientation
            onSimpleOrientationChanged(orientation)
        }
    }
}
