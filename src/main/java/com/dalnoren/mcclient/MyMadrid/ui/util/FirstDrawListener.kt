package com.dalnoren.mcclient.MyMadrid.ui.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.async.FirstDrawRunnable

/**
 * Reports the first draw of a view: onDrawingStart when it begins, onDrawingFinish once the frame
 * is done; the listener then removes itself.
 */
class FirstDrawListener private constructor(
    val view: View,
    val callback: OnFirstDrawCallback,
) : ViewTreeObserver.OnDrawListener {

    interface OnFirstDrawCallback {
        fun onDrawingStart()
        fun onDrawingFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var drawn = false

    override fun onDraw() {
        if (drawn) return
        drawn = true
        callback.onDrawingStart()
        // The draw pass is still running here: finish is reported after it, and the listener
        // cannot be removed while the observer dispatches.
        handler.postAtFrontOfQueue(FirstDrawRunnable(this, 0))
        handler.post(FirstDrawRunnable(this, 1))
    }

    companion object {
        fun registerFirstDrawListener(view: View, callback: OnFirstDrawCallback) {
            view.viewTreeObserver.addOnDrawListener(FirstDrawListener(view, callback))
        }
    }
}
