/*
 * Adapts a classic ViewPager page-change listener to a lambda, forwarding only the selected page
 * index and ignoring all scroll events.
 */
package com.dalnoren.mcclient.MyMadrid.views

import androidx.viewpager.widget.ViewPager

class OnPageChangeListener(
    private val onPageChanged: (Int) -> Unit
): ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        onPageChanged(position)
    }

}
