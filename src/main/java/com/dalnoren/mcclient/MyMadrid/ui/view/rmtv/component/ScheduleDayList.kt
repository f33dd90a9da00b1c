/*
 * Renders one day's schedule as a lazily composed vertical list with one ScheduleDataCard per
 * item, in list order, plus light and dark previews that wrap it in AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.lorneza.sdk.core.ui.theme.AppTheme

@Composable
fun ScheduleDayList(
    modifier: Modifier = Modifier,
    scheduleDayList: List<RMTVScheduleItem>
) {
    // Only visible items are composed, and an empty list draws nothing, which is all both previews
    // show.
    LazyColumn(
        modifier = modifier,
        content = {
            items(scheduleDayList) {
                ScheduleDataCard(data = it)
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun ScheduleDayListPreviewLightMode() {
    AppTheme(darkTheme = false) {
        ScheduleDayList(scheduleDayList = emptyList())
    }
}

@Preview(showBackground = true, backgroundColor = 0XFF14142B)
@Composable
fun ScheduleDayListPreviewDarkMode() {
    AppTheme(darkTheme = true) {
        ScheduleDayList(scheduleDayList = emptyList())
    }
}
