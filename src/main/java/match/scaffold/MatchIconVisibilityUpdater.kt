package match.scaffold

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

class MatchIconVisibilityUpdater(
    private val iconState: MatchHeaderBarIconState,
    private val matchUi: MatchUI,
) {
    suspend operator fun invoke() {
        // The icon shows only when the match has a radio track; null hides it.
        iconState.visible = matchUi.radioTrack != null
    }
}
