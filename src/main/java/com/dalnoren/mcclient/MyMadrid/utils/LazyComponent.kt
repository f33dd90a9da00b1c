/*
 * Runs a subclass's onInit at most once, on the first call to init. isInitialized is set before
 * onInit runs, so a nested call returns at once.
 */
package com.dalnoren.mcclient.MyMadrid.utils

abstract class LazyComponent {

    var isInitialized = false
        private set

    abstract fun onInit()

    fun init() {
        if (isInitialized) {
            return
        }

        isInitialized = true
        onInit()
    }
}
