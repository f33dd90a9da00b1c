/*
 * Feeds a ViewPager one page per schedule day, titled with the day label and showing that day's
 * entries. Each page view is added to the container and returned as the page's key object.
 * isViewFromObject matches that object by identity, and destroyItem removes it again.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class RmTvViewPagerAdapter(

        private val rmTvSchedule: RmTvSchedule,

        private val isAlarmSet: (broadcast: RmTvDayEntry) -> Boolean,
        private val onAlarmClicked: (broadcast: RmTvDayEntry) -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun getCount() = rmTvSchedule.days.size

    override fun getPageTitle(position: Int) = rmTvSchedule.days[position].day

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val context = container.context

        // Both alarm callbacks are handed to every page unchanged.
        return RmTvDayScheduleView(

            context,
            rmTvSchedule.days[position].entries,

            isAlarmSet, onAlarmClicked
        ).apply {

            container.addView(this)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)
    }
}
