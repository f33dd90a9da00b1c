/*
 * Renders one day's schedule list at full width and exactly the box's maximum height.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDayList

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ScheduleDayListContent(
    boxScope: BoxWithConstraintsScope,
    dayList: ImmutableList<RMTVScheduleItem>
) {
    // A fixed height, not a minimum, keeps the list the same size as the box however many items it
    // holds.
    ScheduleDayList(
        modifier = Modifier
            .height(boxScope.maxHeight)
            .fillMaxWidth(),
        scheduleDayList = dayList
    )
}
