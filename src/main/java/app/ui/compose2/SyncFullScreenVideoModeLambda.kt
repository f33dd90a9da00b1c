/*
 * Suspend callable passing the constructor's fullScreen value to
 * EventBus.instance.fullScreenVideoMode when invoked.
 */
package app.ui.compose2

import com.dalnoren.mcclient.MyMadrid.ui.extension.fullScreenVideoMode
import com.lorneza.sdk.core.ui.events.EventBus

class SyncFullScreenVideoModeLambda(private val fullScreen: Boolean) {
    suspend operator fun invoke() {
        EventBus.instance.fullScreenVideoMode(fullScreen)
    }
}
