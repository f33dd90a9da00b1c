package activityflow

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity

// kind 0 enters picture-in-picture; any other kind schedules the deferred task on the UI thread.
class MainActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    /**
     * ConfigInitializer passes kind 1, which schedules DeferredMainTask kind 0.
     */
    override fun invoke() {
        when (kind) {
            0 -> activity.enterPictureInPictureMode()
            else -> activity.runOnUiThread(DeferredMainTask(activity, 0))
        }
    }
}
