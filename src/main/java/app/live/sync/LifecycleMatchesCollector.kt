/*
 * Runs live-match status checks only while a lifecycle owner is started, rerunning the manager's
 * check at the start of each cycle and whenever its event bus emits the handled event.
 */
package app.live.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalnoren.mcclient.MyMadrid.ui.events.model.PreMatchToLiveMatchEvent
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

internal class LifecycleMatchesCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val source: LiveMatchesManager
) {
    suspend fun collect() {
        // The block is cancelled when the owner drops below STARTED and relaunched on the next
        // start, while collect itself stays suspended until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            Timber.d("[LiveMatchesManager] start flow for check matches status")

            // An initial emission triggers a status check as soon as collection starts.
            source.eventBus
                .onEach(PreMatchToLiveMatchEvent::class)
                .onStart { emit("") }
                .collectLatest { source.checkMatchesStatus(this@repeatOnLifecycle) }
        }
    }
}
