/*
 * Page transformer that shrinks and fades pages as they slide away from the centre, down to 85%
 * scale and 50% opacity.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.view.View

class ZoomOutSlideTransformer : ABaseTransformer {

    private val MIN_SCALE = 0.85f
    private val MIN_ALPHA = 0.50f

    override fun onTransform(view: View, position: Float) {
        val w = view.width
        val h = view.height

        // Pages beyond ±1 are left untouched. Example with position 0.1 on a 1000×2000 page: scale
        // max(0.85, 0.9)=0.9, horizontal margin 50, vertical margin 100, translationX −50+100/2=0,
        // alpha 0.5+(0.05/0.15)·0.5≈0.67; from |position| 0.15 outward, both scale and alpha sit
        // at their floors.
        if (position >= -1 && position <= 1) {
            val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
            val vertMargin = h * (1 - scaleFactor) / 2
            val horzMargin = w * (1 - scaleFactor) / 2

            view.pivotY = h * 0.5f
            view.pivotX = w * 0.5f

            if (position < 0) {
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }

            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            view.alpha = (MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA))
        }
    }
}
