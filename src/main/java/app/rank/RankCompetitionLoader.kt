/*
 * Loads one competition's ranking for a season and streams its state into the view model. The
 * entry first marks the compound competition-rank key as loading. It then runs the ranking use
 * case through executeUseCase, which hands each data-state update to setDataStates. The function
 * suspends in collectLatest until the flow ends, and the caller's callback is told a squad id at
 * most once per call.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.competitionRankKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

/**
 * Loads the rank of a competition for the given season and collects its updates.
 */
suspend fun RankViewModel.rankCompetitionLoader(
    competitionId: String,
    season: Season,
    callback: (String?) -> Unit
) {
    // Local to this call, so every new load may notify the callback again.
    var calledCallback = false
    val competitionKey = ViewModelDataStateKey.Simple(competitionId)
    // The compound key pairs the shared rank key with this competition id, so each competition
    // keeps its own load state.
    val competitionRank = ViewModelDataStateKey.Compound(listOf(competitionRankKey, competitionKey))

    // The loading state is written before the use case starts, so the screen shows a refreshing
    // state even before the first result arrives.
    viewModelState.update {
        it.copy(
            dataStates = setDataState(
                competitionRank,
                ViewModelDataState.Single(
                    competitionKey,
                    LoadState.Loading(refresh = true)
                )
            )
        )
    }

    // The season is encoded with "-" as separator, and the sport comes from the state current at
    // call time.
    executeUseCase(
        false,
        competitionRank,
        { dataStates -> viewModelState.update { state -> setDataStates(state, dataStates) } },
        competitionsRankUseCase.invoke(
            competitionId = competitionId,
            season = season.encodeString("-"),
            sport = viewModelState.value.sportSelected.toSportString()
        ),
        {
            // the callback is only notified on the first successful load
            if (!calledCallback) {
                // Takes the first stage's optaId, looks up that stage's squads and passes the
                // first squad's optaId, or null when there are none.
                callback(it.squads[ViewModelDataStateKey.Simple(it.stages.first().optaId)]?.first()?.optaId)
                calledCallback = true
            }
        }
    ).collectLatest()
}
