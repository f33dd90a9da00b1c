/*
 * Pager adapter over a fixed list that builds one view per page through getViewForItem. Each
 * page's view doubles as its key object.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class ArrayPagerAdapter<T>(private val items: List<T>) : PagerAdapter() {

    abstract fun getViewForItem(item: T): View

    fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * The returned view is the key that ViewPager later hands to isViewFromObject and destroyItem.
     */
    override final fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getViewForItem(items[position])
        container.addView(view)
        return view
    }

    override final fun destroyItem(container: ViewGroup, position: Int, theObject: Any) {
        // The cast holds because instantiateItem only ever returns views.
        container.removeView(theObject as View)
    }

    override final fun getCount(): Int {
        return items.size
    }

    override final fun isViewFromObject(view: View, theObject: Any): Boolean {
        // Identity check, since each key is the page view itself.
        return view === theObject
    }
}
