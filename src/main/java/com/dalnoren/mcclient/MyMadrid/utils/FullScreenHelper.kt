/*
 * Switches an activity between immersive full screen and normal display. Entering hides the system
 * bars and sets the given views to GONE; exiting shows the bars and makes the views VISIBLE again.
 * The views are copied at construction, so the set of toggled views stays fixed.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class FullScreenHelper(private val context: Activity, vararg views: View) {

    private val views = views.copyOf()

    //region Public methods
    fun enterFullScreen() {
        hideSystemUi()
        for (view in views) {
            view.visibility = View.GONE
            view.invalidate()
        }
    }

    fun exitFullScreen() {
        showSystemUi()
        for (view in views) {
            view.visibility = View.VISIBLE
            view.invalidate()
        }
    }
    //endregion

    //region Private methods
    private fun hideSystemUi() {
        context.window.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // An edge swipe shows the bars for a moment without leaving full screen.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    private fun showSystemUi(){
        context.window.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        }
    }
    //endregion
}
