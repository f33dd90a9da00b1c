/*
 * Wraps a lambda as a LazyComponent, so the block runs only on the first init.
 */
package com.dalnoren.mcclient.MyMadrid.utils

class LazyComponentAdapter(
    private val initBlock: () -> Unit
) : LazyComponent() {

    override fun onInit() {
        initBlock()
    }
}
