/*
 * Suspend callable that calls fullScreenVideoMode(true) on the shared EventBus instance, with no
 * inputs.
 */
package app.ui.compose2

import com.dalnoren.mcclient.MyMadrid.ui.extension.fullScreenVideoMode
import com.lorneza.sdk.core.ui.events.EventBus

class EnterFullScreenVideoModeLambda {
    suspend operator fun invoke() {
        EventBus.instance.fullScreenVideoMode(true)
    }
}
