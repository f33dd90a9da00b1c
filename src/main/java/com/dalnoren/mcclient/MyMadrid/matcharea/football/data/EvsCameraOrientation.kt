/*
 * Single-letter codes for the two camera orientations, north and south.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

object EvsCameraOrientation {
    const val NORTH = "N"
    const val SOUTH = "S"
}
