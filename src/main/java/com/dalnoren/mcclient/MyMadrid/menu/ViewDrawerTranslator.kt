package com.dalnoren.mcclient.MyMadrid.menu

import android.support.v4.widget.DrawerLayout
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRtl

/**
 * This listener translates the [target] view while sliding the drawer.
 *
 * @param target            The view to translate.
 * @param translationFactor The fraction of the target's width used as translation.
 * @param interpolator      The interpolator to this translation.
 */
class ViewDrawerTranslator
@JvmOverloads
constructor(private val target: View,
            private val translationFactor: Float = DEFAULT_TRANSLATION_FACTOR,
            private val interpolator: Interpolator = LinearInterpolator()) : DrawerLayout.DrawerListener {
    // Read once at construction; later changes to layout direction are not picked up.
    private val isRtl = target.context.isRtl

    private var translationDistance: Float = 0.toFloat()

    init {

        // Width is zero until layout, so it is read after a post. Until then slides translate by
        // 0, and later size changes are not reflected.
        target.post { translationDistance = target.width * translationFactor }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Width 1000 with factor 0.2 gives distance 200. With a linear interpolator, slideOffset
        // 0.5 moves the view 100.
        var offset = interpolator.getInterpolation(slideOffset) * translationDistance
        if (isRtl) {
            // Mirror the direction for right-to-left layouts.
            offset = -offset
        }

        target.translationX = offset
    }

    override fun onDrawerClosed(drawerView: View) {
        // no-op
    }

    override fun onDrawerStateChanged(newState: Int) {
        // no-op
    }

    override fun onDrawerOpened(drawerView: View) {
        // no-op
    }

    companion object {
        const val DEFAULT_TRANSLATION_FACTOR = 0.2f
    }

}
