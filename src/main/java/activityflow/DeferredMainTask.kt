/*
 * A Runnable whose kind decides how its untyped target is cast. With kind 0, it adds the
 * MainActivity's live matches manager as a lifecycle observer. With any other kind, it registers a
 * MediaServiceHandlerImpl as a listener on its own controller.
 */
package activityflow

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandlerImpl

// kind 0 expects a MainActivity target; any other kind expects a MediaServiceHandlerImpl target.
class DeferredMainTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                activity.lifecycle.addObserver(activity.liveMatchesManager.get())
            }
            else -> {
                val impl = target as MediaServiceHandlerImpl
                // Nothing is registered when the controller is null.
                impl.controller?.addListener(impl)
            }
        }
    }
}
