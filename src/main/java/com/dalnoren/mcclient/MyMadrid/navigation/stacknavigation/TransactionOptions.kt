/*
 * Holds the shared elements, animations and state-loss flag for a transaction. They are set
 * through the fluent Builder, and build() hands the builder to the constructor, which reads each
 * value once.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation

import android.view.View
import androidx.annotation.AnimRes
import androidx.core.util.Pair

class TransactionOptions(builder: Builder) {
    /**
     * This is the builder's own list, not a copy. A later addSharedElement on the same builder
     * shows up here, but a later sharedElements call only replaces the builder's reference.
     */
    val sharedElements = builder.sharedElements
    val enterAnimation = builder.enterAnimation
    val exitAnimation = builder.exitAnimation
    val popEnterAnimation = builder.popEnterAnimation
    val popExitAnimation = builder.popExitAnimation
    val allowStateLoss = builder.allowStateLoss

    class Builder {
        var sharedElements: MutableList<Pair<View, String>> = mutableListOf()
        var enterAnimation: Int = 0
        var exitAnimation: Int = 0
        var popEnterAnimation: Int = 0
        var popExitAnimation: Int = 0
        var allowStateLoss: Boolean = false

        fun addSharedElement(sharedElement: Pair<View, String>) = apply {
            this.sharedElements.add(sharedElement)
        }

        /**
         * Drops any elements added before and stores a mutable copy, so later addSharedElement
         * calls can still append.
         */
        fun sharedElements(sharedElements: List<Pair<View, String>>) = apply {
            this.sharedElements = sharedElements.toMutableList()
        }

        /**
         * Pop animations default to 0 here, and so do all four ids when this is never called.
         */
        fun customAnimations(@AnimRes enterAnimation: Int,
                             @AnimRes exitAnimation: Int,
                             @AnimRes popEnterAnimation: Int = 0,
                             @AnimRes popExitAnimation: Int = 0) = apply {
            this.enterAnimation = enterAnimation
            this.exitAnimation = exitAnimation
            this.popEnterAnimation = popEnterAnimation
            this.popExitAnimation = popExitAnimation
        }

        fun allowStateLoss(allow: Boolean) = apply {
            this.allowStateLoss = allow
        }

        fun build() = TransactionOptions(this)
    }
}
