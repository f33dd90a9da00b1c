/*
 * Adapts a ViewPager2 page-change callback to a lambda, forwarding only the selected page index
 * and ignoring all scroll events.
 */
package com.dalnoren.mcclient.MyMadrid.views

import androidx.viewpager2.widget.ViewPager2

class OnPageChangeCallback(
    private val onPageChanged: (Int) -> Unit
): ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        onPageChanged(position)
    }
}
