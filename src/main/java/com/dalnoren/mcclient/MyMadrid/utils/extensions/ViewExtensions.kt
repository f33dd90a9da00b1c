package com.dalnoren.mcclient.MyMadrid.utils.extensions

import android.content.Context
import android.os.Build
import android.support.annotation.AnimRes
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

fun View.isInvisible(): Boolean {
    return this.visibility == View.INVISIBLE
}

fun View.reveal() {
    // Circular reveal needs API 21; older versions just become visible without animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val myView = this
        // get the center for the clipping circle
        val cx = myView.width / 2
        val cy = myView.height / 2
        // Radius reaches the corners: a 200x100 view gives cx 100, cy 50, radius about 111.8.
        // Before layout both are 0, so the radius is 0.
        val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius)
        // make the view visible and start the animation
        myView.visible()
        anim.start()
    } else {
        this.visible()
    }
}

fun View.dip(dp: Int) = this.context.dip(dp)

fun View.hideKeyBoard(): Boolean {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Returns whether the keyboard was actually hidden.
    return imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Load an animation resource using AnimationUtils and starts the animation for this View.
 * Returns animation in case further configuration of this animation is needed.
 *
 * @param anim Android animation resource to be loaded
 */
fun View.animateWithRes(@AnimRes anim: Int): Animation {
    val animation = AnimationUtils.loadAnimation(this.context, anim)
    this.startAnimation(animation)
    return animation
}
