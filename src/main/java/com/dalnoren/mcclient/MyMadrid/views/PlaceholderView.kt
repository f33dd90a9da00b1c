/*
 * Abstract RelativeLayout base that gathers Cancelable work in one CompositeCancelable and cancels
 * all of it when an observed lifecycle reaches onDestroy. It reacts only once it has been
 * registered as a lifecycle observer.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

abstract class PlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
                            RelativeLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, Cancelable{


    private val compositeCancelable = CompositeCancelable()

    fun addCancelable(cancelable: Cancelable){
        compositeCancelable.addCancelable(cancelable)
    }

    /**
     * Runs when the owner is destroyed, so work tied to this view stops with it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }

    /**
     * Final so subclasses cannot skip cancelling the collected items.
     */
    final override fun cancel() {
        compositeCancelable.cancel()
    }
}
