package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that can jump to an item and leave it in the middle of the list.
 */
open class CenteringRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Jumps to [position] without animation; once it is laid out, the list is shifted so the item's
     * centre meets the list's centre.
     */
    fun center(position: Int) {
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return scrollToPosition(position)
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
        post {
            val item = linearLayoutManager.findViewByPosition(position) ?: return@post
            if (linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                scrollBy(item.left + item.width / 2 - width / 2, 0)
            } else {
                scrollBy(0, item.top + item.height / 2 - height / 2)
            }
        }
    }
}
