/*
 * Defers one of three header or schedule composables behind a Function2 that takes a Composer. The
 * selector picks which one runs, and each gets the stored modifier, list and flags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDayList
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.penaltyRow
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.ScorerNames

class HeaderSectionContent(
    val modifier: Modifier,
    val scheduleDayList: List<*>?,
    val changed: Int,
    val extraFlags: Int,
    val selector: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedRaw: Int) {
        when (selector) {
            // ScheduleDayList needs a non-null list, so a null scheduleDayList throws here. The
            // other two branches accept null.
            0 -> ScheduleDayList(modifier, scheduleDayList!!, composer, updateChangedFlags(changed or 1), extraFlags)
            1 -> penaltyRow(modifier, scheduleDayList, composer, updateChangedFlags(changed or 1), extraFlags)
            else -> ScorerNames(modifier, scheduleDayList, composer, updateChangedFlags(changed or 1), extraFlags)
        }
    }
}
