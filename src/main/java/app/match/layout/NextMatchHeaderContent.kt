/*
 * Wraps the next-match header in an object whose invoke draws HeaderNextMatch with the size, date,
 * own-team flag and calendar click callback it was built with.
 */
package app.match.layout

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderNextMatch
import kotlinx.datetime.LocalDateTime

internal class NextMatchHeaderContent(
    private val size: Float,
    private val date: LocalDateTime,
    private val isOwnTeam: Boolean,
    private val onCalendarBtnClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        HeaderNextMatch(
            size,
            date,
            isOwnTeam,
            onCalendarBtnClick
        )
    }
}
