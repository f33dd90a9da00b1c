package com.dalnoren.mcclient.MyMadrid.utils

import android.view.View

/**
 * This class is a safe click listener for Views.
 * After the first click all clicks are ignored until [enable] is called.
 * Just override the doClick method.
 */
abstract class LockClickListener : View.OnClickListener {

    companion object {
        private var enabled = true

        @JvmStatic
        fun enable() {
            enabled = true
        }
    }

    override fun onClick(v: View) {
        if (LockClickListener.enabled) {
            LockClickListener.enabled = false
            doClick(v)
        }
    }

    abstract fun doClick(v: View)
}
