/*
 * Base class for the profile sections: a RelativeLayout that collects request cancelables and
 * stops all of them together. Subclasses add requests through addCancelable and fill their views
 * in update. The requests stop on cancel(), or on onDestroy if the view is registered as a
 * lifecycle observer.
 */
package com.dalnoren.mcclient.MyMadrid.friends.publicprofile

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

abstract class PublicProfilePlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Cancelable, DefaultLifecycleObserver {

    private val compositeCancelable = CompositeCancelable()

    /**
     * Lets subclasses register any request they start, so it is cancelled along with the view.
     */
    fun addCancelable(cancelable: Cancelable) {
        compositeCancelable.addCancelable(cancelable)
    }
    
    abstract fun update(friend: FriendExtended)

    /**
     * Final, so no subclass can change this step and skip cancelling the collected requests.
     */
    final override fun cancel() {
        compositeCancelable.cancel()
    }

    /**
     * This runs only if an owner added this view to its lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }
}
