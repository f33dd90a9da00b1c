/*
 * Callback that is told whether picture-in-picture mode is now on.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

interface PictureInPictureListener {
    
    fun onPiPModeChanged(isInPiPMode: Boolean)
}
