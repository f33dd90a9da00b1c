/*
 * Base for every home-screen block: a RelativeLayout that also observes a lifecycle and can be
 * cancelled. Work registered through addCancelable is gathered in one CompositeCancelable and
 * cancelled together when the lifecycle is destroyed. Subclasses supply update and may call
 * resizeByRatio, which sets the height from the width after layout. If the view has no width yet,
 * the change waits until the view has a size and is visible.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.home.model.HomeItemsGroup
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.model.apps.Home

abstract class HomePlaceholder(
    context: Context,
    protected val home: Home
) : RelativeLayout(context, null, 0), DefaultLifecycleObserver, Cancelable {

    var homeGroupItem: HomeItemsGroup? = null

    private var pendingResizeRatio: Float? = null
    private val cancelable = CompositeCancelable()

    /**
     * Keeps the whole group and passes its main item up as home.
     */
    constructor(context: Context, homeGroup: HomeItemsGroup) : this(context, homeGroup.mainItem) {
        homeGroupItem = homeGroup
    }

    abstract fun update(forceUpdate: Boolean)

    override fun cancel() {
        cancelable.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Tags the view with the item's service id, for example Home_CALENDAR.
        contentDescription = "Home_" + home.idService
    }

    fun addCancelable(cancelable: Cancelable) {
        this.cancelable.addCancelable(cancelable)
    }

    protected fun resizeByRatio(aspectRatio: Float) {
        // Zero or negative ratios are ignored, which also avoids dividing by zero below.
        if (aspectRatio <= 0) {
            return
        }
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed at once, so the resize runs for a single layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (width == 0) {
                    // The view is not measured yet, so the ratio is kept for onSizeChanged or
                    // onVisibilityChanged to retry.
                    pendingResizeRatio = aspectRatio
                } else {
                    // For example, a width of 470 and a ratio of 2.35 give a height of 200 pixels.
                    val height = width / aspectRatio
                    layoutParams.height = height.toInt()
                }
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Retries only while visible, and clears the pending ratio so the retry is queued only
        // once.
        pendingResizeRatio?.let {
            if (visibility == View.VISIBLE) {
                resizeByRatio(it)
                pendingResizeRatio = null
            }
        }
    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        pendingResizeRatio?.let {
            if (visibility == View.VISIBLE) {
                resizeByRatio(it)
                pendingResizeRatio = null
            }
        }
    }
}
