/*
 * Holds the data for a match header that has not started or was postponed. When invoked inside
 * composition, it draws the postponed variant if isPostponed is true and the pre-match variant
 * otherwise.
 */
package app.match.layout

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderPostponedMatch
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderPreMatch
import kotlinx.datetime.LocalDateTime

internal class PreOrPostponedMatchHeaderContent(
    private val isPostponed: Boolean,
    private val size: Float,
    private val date: LocalDateTime
) {

    @Composable
    operator fun invoke() {
        // Both variants receive the same size and date. Only the flag decides which one appears.
        if (isPostponed) {
            HeaderPostponedMatch(
                size,
                date = date
            )
        } else {
            HeaderPreMatch(
                size,
                date = date
            )
        }
    }
}
