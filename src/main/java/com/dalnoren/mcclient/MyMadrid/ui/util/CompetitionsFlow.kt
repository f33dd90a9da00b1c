/*
 * Starts a competitions load from inside any AppViewModel. The extension function packs its
 * arguments, the receiver view model and this flow object into a CompetitionsLoader, then hands
 * that loader to launchOnIO. It returns the resulting Job, so the caller can cancel the load. One
 * instance exists per view model scope and exposes its use case publicly.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import app.async.CompetitionsLoader
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.IMPORTANT_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.Job
import javax.inject.Inject

@ViewModelScoped
class CompetitionsFlow @Inject constructor(
    val getCompetitionsUseCase: GetCompetitionsUseCase,
) {

    /**
     * Defaults: squads are all IMPORTANT_SQUADS and seasons come from Season.period(). The
     * transform drops competitions whose id equals the fixed id listed below; a null id is
     * compared as an empty string and so is kept. The sortComparator orders squads by their
     * position in IMPORTANT_SQUADS, and a squad not found there gets index -1 and sorts first.
     */
    fun AppViewModel<*, *, *, *>.getCompetitions(
        dataStateKey: ViewModelDataStateKey,
        refresh: Boolean,
        onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
        squads: Set<Squad> = IMPORTANT_SQUADS,
        seasons: Set<Season> = Season.period(),
        onGetCompetitions: (Map<Squad, List<Competition>>) -> Unit,
        transform: (List<Competition>) -> List<Competition> = { competitions: List<Competition> ->
            competitions.filter { (it.id ?: "") !in listOf("137") }
        },
        sortComparator: Comparator<Squad> = Comparator { o1: Squad?, o2: Squad? ->
            IMPORTANT_SQUADS.indexOf(o1).compareTo(IMPORTANT_SQUADS.indexOf(o2))
        },
    ): Job = launchOnIO(
        CompetitionsLoader(
            seasons,
            this,
            refresh,
            dataStateKey,
            onDataStatesChange,
            this@CompetitionsFlow,
            squads,
            transform,
            onGetCompetitions,
            sortComparator,
        )
    )

}
