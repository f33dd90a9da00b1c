package uiextension

import com.lorneza.sdk.core.ui.extension.MultipleEventsCutter

/**
 * Lets an event through only when at least 300 ms have passed since the last one let through, so
 * a double tap runs its action once.
 */
class SingleEventCutter : MultipleEventsCutter {
    private var lastEventTimeMs: Long = 0

    override fun processEvent(event: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastEventTimeMs >= MIN_INTERVAL_MS) {
            lastEventTimeMs = now
            event()
        }
    }

    private companion object {
        const val MIN_INTERVAL_MS = 300L
    }
}
