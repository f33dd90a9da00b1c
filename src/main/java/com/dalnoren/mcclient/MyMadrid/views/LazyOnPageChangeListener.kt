/*
 * Passes each selected page to onPageSelectedBlock, and also reports page 0 once from the first
 * scroll callback that rests exactly on it.
 */
package com.dalnoren.mcclient.MyMadrid.views

import androidx.viewpager.widget.ViewPager

class LazyOnPageChangeListener(private val onPageSelectedBlock: ((Int) -> Unit)) : ViewPager.OnPageChangeListener {

    private var called = false

    override fun onPageScrollStateChanged(state: Int) {
        // NOOP
    }

    override fun onPageSelected(position: Int) {
        onPageSelectedBlock(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The called flag limits this to one report per listener; later returns to page 0 arrive
        // through onPageSelected.
        if (!called && position == 0 && positionOffset == 0.toFloat()) {
            called = true
            onPageSelectedBlock(0)
        }
    }
}
