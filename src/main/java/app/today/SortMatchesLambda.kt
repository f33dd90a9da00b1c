/*
 * Optionally merges extra matches into the incoming list, then hands the result to
 * setMatchesAfterFilter along with the fromFilter flag.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel

class SortMatchesLambda(
    private val extraMatches: List<MatchUI>,
    private val viewModel: TodayViewModel,
    private val fromFilter: Boolean,
) : suspend (List<MatchUI>) -> Unit {
    override suspend fun invoke(matches: List<MatchUI>) {
        var inputMatches = matches

        // Extra matches are merged in and the whole list is sorted again
        if (extraMatches.isNotEmpty()) {
            // Copying into a new list leaves the caller's list untouched. For example, times
            // [10:00, 12:00] plus an extra [11:00] give [10:00, 11:00, 12:00]. Equal times keep
            // the originals ahead of the extras.
            val newList = inputMatches
                .toMutableList()
                .apply { addAll(extraMatches) }

            inputMatches = newList.sortedBy { it.dateTime }
        }

        viewModel.setMatchesAfterFilter(inputMatches, fromFilter)
    }
}
