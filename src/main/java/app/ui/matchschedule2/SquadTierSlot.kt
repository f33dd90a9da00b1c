/*
 * Replays a title-and-subtitle composable through a Composer, picked by kind at each invoke.
 * Unlike the other slots it carries no modifier or default flags, so both targets get only the two
 * strings and the saved changed flags. The lowest bit of those flags is set to request
 * recomposition, and the changed argument of invoke is unused.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.InfoLabelRow
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuUserInfo

/**
 * Recomposes a two-line label: [KIND_ACTUAL] selects [InfoLabelRow], any other kind [MenuUserInfo].
 */
class SquadTierSlot(
    private val changedFlags: Int,
    private val kind: Int,
    private val title: String,
    private val subtitle: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            KIND_ACTUAL ->
                InfoLabelRow(
                    title,
                    subtitle,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            else ->
                MenuUserInfo(
                    title,
                    subtitle,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
        }
    }

    private companion object {
        const val KIND_ACTUAL = 0
    }
}
