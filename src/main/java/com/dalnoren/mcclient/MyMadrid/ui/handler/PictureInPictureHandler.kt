/*
 * Receives picture-in-picture mode changes and says whether that mode is wanted now.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

interface PictureInPictureHandler {
    
    fun onPiPModeChanged(isInPiPMode: Boolean)
    
    fun wantToBeInPipModeNow(): Boolean
    
}
