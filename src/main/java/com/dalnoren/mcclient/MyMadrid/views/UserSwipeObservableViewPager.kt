/*
 * A pager that records whether the current page movement came from a user swipe, by watching
 * scroll-state transitions in a listener registered at construction.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import com.duolingo.open.rtlviewpager.RtlViewPager

open class UserSwipeObservableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RtlViewPager(context, attrs) {

    var userDidSwipe = false
        private set

    private var previousState = 0

    init {
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(newState: Int) {
                // Only a drag released into settling counts as a swipe, while a programmatic
                // smooth scroll goes from idle straight to settling and leaves the flag false; the
                // flag clears once settling reaches idle.
                if (previousState == ViewPager.SCROLL_STATE_DRAGGING &&
                    newState == ViewPager.SCROLL_STATE_SETTLING
                ) {
                    userDidSwipe = true
                } else if (previousState == ViewPager.SCROLL_STATE_SETTLING &&
                    newState == ViewPager.SCROLL_STATE_IDLE
                ) {
                    userDidSwipe = false
                }
                previousState = newState
            }
        })
    }
}
