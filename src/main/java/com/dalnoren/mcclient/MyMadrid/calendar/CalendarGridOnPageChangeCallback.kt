/*
 * Passes ViewPager2 page selections to onPageChanged. While isEnabled is false, selections are
 * dropped rather than queued.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import androidx.viewpager2.widget.ViewPager2

class CalendarGridOnPageChangeCallback(
    private val onPageChanged: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    var isEnabled = true

    override fun onPageSelected(position: Int) {
        if (isEnabled) { onPageChanged.invoke(position) }
    }
}
