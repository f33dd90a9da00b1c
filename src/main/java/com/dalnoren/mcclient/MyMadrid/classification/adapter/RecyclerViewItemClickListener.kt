package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap on a classification row whose bound item is of the given class. Taps on other rows
 * are ignored, and the touch is never consumed, so scrolling is left to the list.
 */
class RecyclerViewItemClickListener<T : Any>(
    context: Context,
    private val itemClass: Class<T>,
    private val onItemClick: (T) -> Unit
) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(e)) {
            val child = rv.findChildViewUnder(e.x, e.y) ?: return false
            val item = (rv.getChildViewHolder(child) as? ClassificationViewHolder<*>)?.item
            if (itemClass.isInstance(item)) {
                onItemClick(itemClass.cast(item)!!)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
