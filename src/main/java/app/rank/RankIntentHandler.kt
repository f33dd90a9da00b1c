/*
 * Dispatches rank-screen callbacks by handlerType. Values 0 to 2 wrap the argument in a
 * RankViewModelIntent and send it. A value of 3 builds the competition filter sections, and 4
 * narrows a competition list. Any other value replaces the matches in the view-model state. Only
 * branch 4 returns something other than Unit.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.removeCompetitions
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.sortCustom
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelIntent
import kotlinx.collections.immutable.toImmutableList

// Callbacks of the rank screen, selected by handlerType
private class RankIntentHandler(
    private val viewModel: RankViewModel,
    private val handlerType: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (handlerType) {
            0 -> {
                viewModel.sendIntent(RankViewModelIntent.OnChangeRankStage(arg as RankSubStage))
                Unit
            }
            1 -> {
                viewModel.sendIntent(RankViewModelIntent.OpenPeltaVio(arg as MatchUI))
                Unit
            }
            2 -> {
                viewModel.sendIntent(RankViewModelIntent.OnAnalyticsClick(arg as AnalyticsClickType))
                Unit
            }
            3 -> {
                // Each squad's competitions are sorted for that squad. If one of them has the
                // selected opta id, its name is copied into state as the selected name.
                val competitionsBySquad = arg as Map<Squad, List<Competition>>
                competitionsBySquad.forEach { (squad, competitions) ->
                    val sortedCompetitions = competitions.sortCustom(squad)
                    val competitionSelected = sortedCompetitions.find {
                        // The selected id is read from the current state value on every
                        // comparison.
                        it.optaId == viewModel.viewModelState.value.competitionIdSelected
                    }
                    if (competitionSelected != null) {
                        viewModel.viewModelState.update { state ->
                            state.copy(competitionNameSelected = competitionSelected.name)
                        }
                    }
                    // Sections are created per squad in map iteration order, and initialize() runs
                    // only after all squads have been added.
                    viewModel.filterHandler.createSectionItems(squad, sortedCompetitions)
                }
                viewModel.filterHandler.initialize()
                Unit
            }
            4 -> {
                // Keeps only competitions from the view model's season, then passes two fixed ids
                // to removeCompetitions and returns its result to the caller.
                val competitions = arg as List<Competition>
                competitions
                    .filter { it.season == viewModel.season }
                    .removeCompetitions(listOf("4nidzmunvpvxk1ir9b6m8mpay", "b5uawvo6i2esrj0xbdxtcbkwc"))
            }
            else -> {
                // Copy keeps every other state field and replaces the matches with the given list.
                viewModel.viewModelState.update { state ->
                    state.copy(
                        matches = arg as List<MatchUI>
                    )
                }
                Unit
            }
        }
    }
}
