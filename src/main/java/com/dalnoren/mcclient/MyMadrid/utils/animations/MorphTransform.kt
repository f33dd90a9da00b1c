package com.dalnoren.mcclient.MyMadrid.utils.animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt

/**
 * Shared-element transition that moves a view along an arc while its rounded background changes
 * from the caller's colour and corner radius to the target's. The caller puts its values in the
 * starting intent with addExtras; the started activity calls setup.
 */
class MorphTransform(
    @ColorInt private val startColor: Int,
    private val startCornerRadius: Int,
    @ColorInt private val endColor: Int,
    private val endCornerRadius: Int
) : ChangeBounds() {

    init {
        pathMotion = GravityArcMotion()
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val bounds = super.createAnimator(sceneRoot, startValues, endValues) ?: return null
        val view = endValues?.view ?: return bounds
        val background = GradientDrawable()
        view.background = background
        val shape = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val fraction = it.animatedFraction
                background.setColor(ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int)
                background.cornerRadius = startCornerRadius + (endCornerRadius - startCornerRadius) * fraction
            }
        }
        return AnimatorSet().apply { playTogether(bounds, shape) }
    }

    companion object {
        private const val EXTRA_SHARED_ELEMENT_START_COLOR = "EXTRA_SHARED_ELEMENT_START_COLOR"
        private const val EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS = "EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS"

        @JvmStatic
        fun addExtras(intent: Intent, @ColorInt startColor: Int, startCornerRadius: Int) {
            intent.putExtra(EXTRA_SHARED_ELEMENT_START_COLOR, startColor)
            intent.putExtra(EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS, startCornerRadius)
        }

        /**
         * Does nothing when the activity was not started with addExtras. The return transition
         * runs the same morph backwards.
         */
        @JvmStatic
        fun setup(activity: Activity, target: View?, @ColorInt endColor: Int, endCornerRadius: Int) {
            val intent = activity.intent
            if (target == null || !intent.hasExtra(EXTRA_SHARED_ELEMENT_START_COLOR)) return
            val startColor = intent.getIntExtra(EXTRA_SHARED_ELEMENT_START_COLOR, endColor)
            val startCornerRadius = intent.getIntExtra(EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS, endCornerRadius)

            activity.window.sharedElementEnterTransition =
                MorphTransform(startColor, startCornerRadius, endColor, endCornerRadius).apply { addTarget(target) }
            activity.window.sharedElementReturnTransition =
                MorphTransform(endColor, endCornerRadius, startColor, startCornerRadius).apply { addTarget(target) }
        }
    }
}
