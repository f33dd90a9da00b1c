/*
 * Records which squad, sport, stage and group the user picked.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState

fun RankViewModel.setSquadSelected(
    optaId: String,
    stageId: String?,
    groupId: String?,
    rankViewModelState: RankViewModelState
): RankViewModelState {
    // An unknown optaId falls back to Squad.FIRST, so squadSelected is never null.
    val squad = Squad.withOptaId(optaId) ?: Squad.FIRST
    // The sport is derived from the squad, keeping both in step. Stage and group ids are stored as
    // given, nulls included.
    return rankViewModelState.copy(
        squadSelected = squad,
        sportSelected = squad.toSport(),
        competitionIdSelected = stageId,
        groupIdSelected = groupId
    )
}
