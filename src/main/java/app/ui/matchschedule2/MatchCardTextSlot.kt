/*
 * Keeps a modifier, a string and flags so a single text composable can be replayed later through a
 * Composer, choosing by kind at each invoke. The changed argument is ignored. Both branches
 * receive the saved changed flags with the lowest bit set, which asks Compose to recompose rather
 * than skip, plus the saved default flags.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.CenteredLabel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentText

/**
 * Recomposes a single text: [KIND_ACTUAL] selects [CenteredLabel], any other kind [CommentText].
 */
class MatchCardTextSlot(
    private val modifier: Modifier,
    private val text: String,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            KIND_ACTUAL ->
                CenteredLabel(
                    modifier,
                    text,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            else ->
                CommentText(
                    modifier,
                    text,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
        }
    }

    /**
     * Private, so outside code passes 0 itself to get the centred label.
     */
    private companion object {
        const val KIND_ACTUAL = 0
    }
}
