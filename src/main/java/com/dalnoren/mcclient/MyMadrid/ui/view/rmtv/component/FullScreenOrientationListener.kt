/*
 * Turns orientation reports from the OrientationListener base into full-screen requests. Landscape
 * asks for full screen only when it is not already on, and portrait asks to leave only when it is
 * on. Repeated reports of the same orientation, and any other orientation value, trigger no
 * callback.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import android.content.res.Configuration

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.util.OrientationListener

class FullScreenOrientationListener(
    activity: MainActivity,
    private val onFullScreenChange: (Boolean) -> Unit,
    private val fullScreenState: MutableState<Boolean>
) : OrientationListener(activity) {
    override fun onSimpleOrientationChanged(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !fullScreenState.value) {
            onFullScreenChange(true)
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT && fullScreenState.value) {
            onFullScreenChange(false)
        }
    }
}
