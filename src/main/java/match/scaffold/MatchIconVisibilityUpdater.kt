/*
 * Shows the header bar icon only when the given match has a radio track. Each invocation sets
 * visibility once from that match and ignores the scope argument.
 */
package match.scaffold

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.coroutines.CoroutineScope

class MatchIconVisibilityUpdater(
    private val iconState: MatchHeaderBarIconState,
    private val matchUi: MatchUI,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        iconState.visible = matchUi.radioTrack != null
    }
}
