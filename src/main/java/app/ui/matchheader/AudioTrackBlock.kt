package app.ui.matchheader

import com.dalnoren.mcclient.MyMadrid.ui.extension.matchHeaderAnimationProgress
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes each header collapse progress on the event bus, where the radio player follows it.
 */
object AudioTrackBlock : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        EventBus.instance.matchHeaderAnimationProgress(value)
    }
}
