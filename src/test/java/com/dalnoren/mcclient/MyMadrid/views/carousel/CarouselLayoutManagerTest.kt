package com.dalnoren.mcclient.MyMadrid.views.carousel

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The virtual ticket's video menu carousel: a circle of items, the centred one reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselLayoutManagerTest {

    @Test
    fun circleWrapsPastTheLastItemAndTheCentredItemIsReported() {
        val context: Application = ApplicationProvider.getApplicationContext()
        val recyclerView = RecyclerView(context)
        val layoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(100, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount() = 5
        }
        val centred = mutableListOf<Int>()
        val centerLock = CenterScrollListener { centred.add(it) }
        recyclerView.addOnScrollListener(centerLock)

        layoutManager.scrollToPosition(4)
        layout(recyclerView)
        assertEquals(4, layoutManager.getCenterItemPosition())

        // One item further on the circle is the first item again.
        recyclerView.scrollBy(100, 0)
        assertEquals(0, layoutManager.getCenterItemPosition())
        centerLock.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf(0), centred)

        // Off centre by 30 px: the listener first finishes the scroll, so nothing is reported yet.
        recyclerView.scrollBy(30, 0)
        assertEquals(-30, layoutManager.getOffsetCenterView())
        centerLock.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf(0), centred)
    }

    private fun layout(recyclerView: RecyclerView) {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 300, 100)
    }

}
