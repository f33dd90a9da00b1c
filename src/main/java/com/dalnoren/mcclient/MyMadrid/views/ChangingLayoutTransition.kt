/*
 * A layout transition that also animates size and position changes of views.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.animation.LayoutTransition

class ChangingLayoutTransition : LayoutTransition() {

    init {
        enableTransitionType(CHANGING)
    }
}
