/*
 * Keeps the match header bar icon in step with the current pager page and radio events. Each page
 * index is mapped to the match at that position in the radio state list, and the match is paired
 * with the latest radio state event. Each pair sets whether the icon is visible and whether it
 * animates. Calling invoke and calling collect do the same work, and the scope argument is
 * ignored.
 */
package match.scaffold

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.compose.click.PagerStateGetter
import kotlinx.coroutines.CoroutineScope
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MatchHeaderIconCollector(
    private val pagerState: PagerState,
    private val radioState: State<List<MatchUI>>,
    private val iconState: MatchHeaderBarIconState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // snapshotFlow re-reads the getter whenever the snapshot state it reads changes, and emits
        // only when the result differs from the last one.
        val pagerFlow = snapshotFlow(PagerStateGetter(pagerState, 7))

        // Maps the current page to its match, skipping pages without one
        val matchFlow = pagerFlow
            .map { page -> radioState.value.getOrNull(page as Int) }
            .filterNotNull()

        // The IDLE seed lets combine emit for the first match before any radio event arrives;
        // without it the icon would stay untouched until a radio event is posted.
        val radioEventFlow = EventBus.instance
            .onEach(OnRadioStateEvent::class, true)
            .onStart { emit(RadioStateEvent.IDLE) }

        // combine emits whenever either side emits, pairing the new value with the latest value
        // from the other side.
        val combined = matchFlow.combine(radioEventFlow) { matchUi, radioEvent -> matchUi to radioEvent }

        combined.collectLatest { (matchUi, radioEvent) ->
            val hasRadioTrack = matchUi.radioTrack != null
            iconState.visible = hasRadioTrack

            val isLive = matchUi.status.isLive()
            val isPlaying = radioEvent.state.isPlaying()
            // A live match animates only while the radio state does not report playing, so
            // starting playback stops the animation.
            val shouldAnimate = isLive && !isPlaying
            iconState.animated = shouldAnimate
        }
    }
}
