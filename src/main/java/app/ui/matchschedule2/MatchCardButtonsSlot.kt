/*
 * Stores an action button's modifier, click handler and flags so the button call can be replayed
 * later through a Composer, choosing the primary or bordered button by kind each time invoke runs.
 * The changed argument of invoke is ignored; the saved changed flags are reused with the lowest
 * bit set, asking Compose to recompose instead of skip.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.BorderActionButton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.PrimaryActionButton

/**
 * Recomposes one of the card's action buttons: [KIND_TOP] selects [PrimaryActionButton],
 * any other kind [BorderActionButton].
 */
class MatchCardButtonsSlot(
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            KIND_TOP ->
                PrimaryActionButton(
                    modifier,
                    onClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            else ->
                BorderActionButton(
                    modifier,
                    onClick,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
        }
    }

    /**
     * The kind constant is private, so outside code passes 0 directly for the primary button.
     */
    private companion object {
        const val KIND_TOP = 0
    }
}
