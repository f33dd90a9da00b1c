/*
 * Wraps PropertyValuesHolder.ofFloat for five View property names, so callers can build rotation,
 * scale and translation holders without spelling out the property strings.
 */
package com.dalnoren.mcclient.MyMadrid.utils.animations

import android.animation.PropertyValuesHolder

object AnimatorUtils {

    private const val ROTATION = "rotation"
    private const val SCALE_X = "scaleX"
    private const val SCALE_Y = "scaleY"
    private const val TRANSLATION_X = "translationX"
    private const val TRANSLATION_Y = "translationY"

    /**
     * The values are keyframes passed through unchanged. With a single value, an ObjectAnimator
     * treats it as the end value and reads the start value from the target.
     */
    fun rotation(vararg values: Float): PropertyValuesHolder = PropertyValuesHolder.ofFloat(ROTATION, *values)

    fun translationX(vararg values: Float): PropertyValuesHolder = PropertyValuesHolder.ofFloat(TRANSLATION_X, *values)

    fun translationY(vararg values: Float): PropertyValuesHolder = PropertyValuesHolder.ofFloat(TRANSLATION_Y, *values)

    fun scaleX(vararg values: Float): PropertyValuesHolder = PropertyValuesHolder.ofFloat(SCALE_X, *values)

    fun scaleY(vararg values: Float): PropertyValuesHolder = PropertyValuesHolder.ofFloat(SCALE_Y, *values)

}
