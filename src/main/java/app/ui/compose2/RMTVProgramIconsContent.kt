/*
 * Defers a call to RMTVProgramIcons until a Composer is supplied, forwarding the stored modifier,
 * label flag, schedule item and flags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.RMTVProgramIcons

class RMTVProgramIconsContent(
    val modifier: Modifier,
    val showLabel: Boolean,
    val data: RMTVScheduleItem,
    val changed: Int,
    val extraFlags: Int,
    val selector: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedRaw: Int) {
        // Every selector value leads to the same call with the same arguments.
        when (selector) {
            // changed gets its lowest bit set before updateChangedFlags processes it; the caller's
            // changedRaw is not read.
            0 -> RMTVProgramIcons(modifier, showLabel, data, composer, updateChangedFlags(changed or 1), extraFlags)
            else -> RMTVProgramIcons(modifier, showLabel, data, composer, updateChangedFlags(changed or 1), extraFlags)
        }
    }
}
