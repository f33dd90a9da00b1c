package com.dalnoren.mcclient.MyMadrid.utils.interfaces

/**
 * Fragment that has a loading overlay.
 *
 * When a Fragment implements this interface, it forces it to have a loading overlay.
 *
 * The actual implementation of showing/hiding the loading overlay should be implemented inside the Fragment's layout
 */
interface LoadingOverlayOwner {
    /**
     * Shows or hides a loading overlay view
     */
    fun showOverlay(show: Boolean)
}
