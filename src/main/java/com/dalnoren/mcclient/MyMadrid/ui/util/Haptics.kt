package com.dalnoren.mcclient.MyMadrid.ui.util

import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityManager

/**
 * Generates an haptic feedback.
 *
 * @param feedbackConstant The haptic feedback performed. For ex: HapticFeedbackConstants.CONFIRM
 * @param view The view that performs the haptic feedback.
 */
private fun performHaptic(feedbackConstant: Int, view: View) {
    // Skip haptic feedback if Talkback is already doing it
    val am = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    if (am != null && am.isTouchExplorationEnabled) return

    // Turning the flag on changes the view itself and stays on after this call.
    // FLAG_IGNORE_VIEW_SETTING makes the feedback play even where the view's own setting would
    // suppress it.
    view.isHapticFeedbackEnabled = true
    view.performHapticFeedback(feedbackConstant, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
}

/**
 * Generates a quick vibration.
 */
fun View.vibrate() {
    performHaptic(HapticFeedbackConstants.VIRTUAL_KEY, this)
}

/**
 * Generates a strong vibration.
 */
fun View.vibrateStrong() {
    performHaptic(HapticFeedbackConstants.LONG_PRESS, this)
}

fun View.longPressHaptic() {
    performHaptic(HapticFeedbackConstants.LONG_PRESS, this)
}

fun View.confirmHaptic() {
    // HapticFeedbackConstants.CONFIRM exists only from API 30 (R). Older devices fall back to the
    // quick VIRTUAL_KEY vibration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        performHaptic(HapticFeedbackConstants.CONFIRM, this)
    } else {
        vibrate()
    }
}

fun View.virtualKeyHaptic() {
    performHaptic(HapticFeedbackConstants.VIRTUAL_KEY, this)
}

/**
 * Plays the key-press feedback, then runs action.
 */
fun View.doHapticFeedback(action: () -> Unit) {
    virtualKeyHaptic()
    action()
}
