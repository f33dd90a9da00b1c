/*
 * Stores every argument that ScheduleDataCard takes, including three Long and three Float values,
 * and makes that call when invoked with a Composer.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDataCard

class ScheduleDataCardContent(
    val modifier: Modifier,
    val data: RMTVScheduleItem,
    val isLive: Boolean,
    val isSelected: Boolean,
    val colorPrimary: Long,
    val colorSecondary: Long,
    val colorAccent: Long,
    val sizeSmall: Float,
    val sizeMedium: Float,
    val sizeLarge: Float,
    val changed: Int,
    val extraFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedRaw: Int) {
        // Arguments are passed in constructor order; changed has its lowest bit set before
        // updateChangedFlags processes it.
        ScheduleDataCard(modifier, data, isLive, isSelected, colorPrimary, colorSecondary, colorAccent, sizeSmall, sizeMedium, sizeLarge, composer, updateChangedFlags(changed or 1), extraFlags)
    }
}
