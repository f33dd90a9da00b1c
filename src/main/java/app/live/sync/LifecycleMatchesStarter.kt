/*
 * Keeps match fetching running while the owner's lifecycle is at least CREATED, passing
 * language-change events through LanguageFlatMapLatest inside the block given to everyMinutes(15,
 * ...).
 */
package app.live.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.lorneza.sdk.core.shared.util.flow.everyMinutes
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

internal class LifecycleMatchesStarter(private val owner: LifecycleOwner, private val manager: LiveMatchesManager) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun start(){
        // repeatOnLifecycle cancels this block whenever the lifecycle drops below CREATED,
        // restarts it when CREATED is reached again, and returns once the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED){
            Timber.d("[LiveMatchesManager] start flow for get matches")
            everyMinutes(15, this) {
                launch(coroutineContext) {
                    // transformLatest cancels any LanguageFlatMapLatest work still running for an
                    // earlier event when a new event arrives; collect() with no action only drives
                    // the flow.
                    manager.eventBus.onEach(LanguageChangedEvent::class, true)
                        .transformLatest(LanguageFlatMapLatest(manager, this))
                        .collect()
                }
            }
        }
    }
}
