/*
 * Slides a view out of sight on DIRECTION_UP scrolls and back to its resting position on any other
 * code. The viewHidden flag keeps repeated scroll events from restarting the same animation.
 */
package com.dalnoren.mcclient.MyMadrid.views.scrollable

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * scrollDirection picks the exit edge. With DIRECTION_DOWN, a 56 px tall view moves to
 * translationY 56. Any other code moves it to -56.
 */
class ScrollingViewDelegate(private val view: View, @ScrollDirection private val scrollDirection: Int) : ScrollListener {

    /**
     * Tracks the state the last animation was started toward, not whether it has finished.
     */
    private var viewHidden: Boolean = false

    override fun onScrolled(direction: Int) {
        when (direction) {
            DIRECTION_UP -> hideView()
            else -> showView()
        }
    }

    private fun showView() {
        if (viewHidden) {
            viewHidden = false
            view.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator()).start()
        }

    }
    private fun hideView() {
        if (!viewHidden) {
            viewHidden = true
            view.animate()
                    .translationY(if (scrollDirection == DIRECTION_DOWN)
                        view.height.toFloat()
                    else
                        -view.height.toFloat())
                    .setInterpolator(AccelerateInterpolator()).start()
        }
    }
}
