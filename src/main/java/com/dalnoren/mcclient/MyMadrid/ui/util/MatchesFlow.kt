/*
 * Launches match-loading jobs for a view model and provides flow wrappers that turn domain match
 * responses into UI models. Each extension function builds a loader with this instance as its
 * parent, hands it to launchOnIO and returns the resulting Job. Each nested Flow class wraps an
 * upstream flow and, on collect, passes it a matching collector. The collectors map each Match
 * through matchMapper, and the ById and Ui collectors also pass results through
 * liveMatchesManager.compareAndGet. The nested classes can reach the private liveMatchesManager
 * and matchMapper because Kotlin lets nested classes use the outer class's private members.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import app.async.MatchByIdLoader
import app.async.MatchesBySquadsLoader
import app.async.MatchesMonthsLoader
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchesBySeasonUseCase
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostMatch
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.mapper.MatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

/**
 * Hilt keeps one instance per view model, so every loader started from that view model shares the
 * same manager and mapper.
 */
@ViewModelScoped
class MatchesFlow @Inject constructor(
    private val liveMatchesManager: LiveMatchesManager,
    val getMatchesBySeasonUseCase: GetMatchesBySeasonUseCase,
    val getAllMatchesUseCase: GetAllMatchesUseCase,
    val getMatchUseCase: GetMatchUseCase,
    private val matchMapper: MatchUIMapper
) {
    /**
     * As an AppViewModel extension declared inside this class, it can only be called where both a
     * MatchesFlow and a view model are in scope, for example inside with(matchesFlow).
     */
    fun AppViewModel<*, *, *, *>.getMatchById(
        dataStateKey: ViewModelDataStateKey,
        refresh: Boolean,
        onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
        matchId: String,
        onGetMatch: (MatchUI?) -> Unit
    ): Job {
        // this@MatchesFlow is the outer instance passed as parent, while plain this is the view
        // model receiver; swapping them would not compile, since the types differ.
        return launchOnIO(MatchByIdLoader(
            parent = this@MatchesFlow,
            needRefresh = refresh,
            matchId = matchId,
            appViewModel = this,
            dataStateKey = dataStateKey,
            onDataStatesChange = onDataStatesChange,
            onGetMatch = onGetMatch
        ))
    }

    /**
     * The default comparator sorts on false before true, so matches not yet post-match come first,
     * each group ordered by dateTime. For example, a finished match on 1 May is placed after an
     * upcoming match on 10 May.
     */
    fun AppViewModel<*, *, *, *>.getMatches(
        dataStateKey: ViewModelDataStateKey,
        refresh: Boolean,
        onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
        squads: Set<Squad>,
        seasons: Set<Season> = setOf(Season.current()),
        onGetMatches: (List<MatchUI>) -> Unit,
        sortComparator: Comparator<MatchUI> = compareBy({ it.status.isPostMatch() }, MatchUI::dateTime)
    ): Job {
        return launchOnIO(MatchesBySquadsLoader(
            appViewModel = this@getMatches,
            needRefresh = refresh,
            squads = squads,
            seasons = seasons,
            dataStateKey = dataStateKey,
            onDataStatesChange = onDataStatesChange,
            parent = this@MatchesFlow,
            sortComparator = sortComparator,
            onGetMatches = onGetMatches
        ))
    }

    /**
     * This overload selects by date and month count instead of squads and seasons; its callback is
     * suspend, and its comparator is Comparator<in MatchUI>, so a comparator of any supertype also
     * fits.
     */
    fun AppViewModel<*, *, *, *>.getMatches(
        dataStateKey: ViewModelDataStateKey,
        refresh: Boolean,
        onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
        date: LocalDate,
        monthsAmount: Int = 1,
        onGetMatches: suspend (List<MatchUI>) -> Unit,
        sortComparator: Comparator<in MatchUI> = compareBy(
            { it.status.isPostMatch() },
            MatchUI::dateTime
        )
    ): Job {
        return launchOnIO(MatchesMonthsLoader(
            appViewModel = this@getMatches,
            needRefresh = refresh,
            onlyNextDate = date,
            monthsAmount = monthsAmount,
            dataStateKey = dataStateKey,
            onDataStatesChange = onDataStatesChange,
            parent = this@MatchesFlow,
            sortComparator = sortComparator,
            onGetMatches = onGetMatches
        ))
    }

    /**
     * The flow is cold: each collect call collects the upstream again with a new collector.
     */
    internal class GetMatchByIdFlow(
        private val flow: Flow<DataResponse<Match>>,
        private val matchesFlow: MatchesFlow
    ) : Flow<MatchUI?> {
        override suspend fun collect(collector: FlowCollector<MatchUI?>) =
            flow.collect(GetMatchByIdCollector(collector, matchesFlow))
    }

    // Maps the response to a UI model synced with the live match data, or null when there is no match.
    internal class GetMatchByIdCollector(
        private val collector: FlowCollector<MatchUI?>,
        private val matchesFlow: MatchesFlow
    ) : FlowCollector<DataResponse<Match>> {
        override suspend fun emit(dataResponse: DataResponse<Match>) {
            // Whenever dataOrNull yields null, null is emitted instead of the value being skipped,
            // so collectors see every upstream response.
            val match = dataResponse.dataOrNull()
            val matchUI = match?.let {
                // The freshly mapped model is handed to the live manager, and whatever it returns
                // is what gets emitted.
                matchesFlow.liveMatchesManager.compareAndGet(
                    matchesFlow.matchMapper.mapFrom(it)
                )
            }
            collector.emit(matchUI)
        }
    }

    /**
     * Each upstream emission is an array of responses that the collector merges into one sorted
     * list.
     */
    internal class GetMatchesSortedFlow(
        private val flow: Flow<Array<DataResponse<List<Match>>>>,
        private val comparator: Comparator<MatchUI>,
        private val matchesFlow: MatchesFlow,
    ) : Flow<List<MatchUI>> {
        override suspend fun collect(
            collector: FlowCollector<List<MatchUI>>
        ) = flow.collect(
            GetMatchesSortedCollector(
                collector = collector,
                comparator = comparator,
                matchesFlow = matchesFlow
            )
        )
    }

    // Joins the matches of all responses, missing data counting as empty, and sorts the mapped UI models.
    internal class GetMatchesSortedCollector(
        private val collector: FlowCollector<List<MatchUI>>,
        private val comparator: Comparator<MatchUI>,
        private val matchesFlow: MatchesFlow
    ) : FlowCollector<Array<DataResponse<List<Match>>>> {
        override suspend fun emit(dataResponses: Array<DataResponse<List<Match>>>) {
            // Example: responses holding three matches, no data, and two matches give five mapped
            // models in one list, which is then sorted. Duplicates across responses are kept.
            val matches = mutableListOf<Match>().apply {
                dataResponses.forEach { response ->
                    val responseList = response.dataOrNull() ?: emptyList()
                    addAll(responseList)
                }
            }.map {
                matchesFlow.matchMapper.mapFrom(it)
            }.sortedWith(comparator)
            // No live-data sync happens here; GetMatchesUiFlow does that step and accepts this
            // flow's output type.
            collector.emit(matches)
        }
    }


    /**
     * Wraps a flow of UI lists so that each emitted list is synced with live match data before it
     * reaches the collector.
     */
    internal class GetMatchesUiFlow(
        private val flow: Flow<List<MatchUI>>,
        private val matchesFlow: MatchesFlow
    ) : Flow<List<MatchUI>> {
        override suspend fun collect(
            collector: FlowCollector<List<MatchUI>>
        ) = flow.collect(GetMatchesUiCollector(collector, matchesFlow))
    }

    // Syncs each match with the live match data, one after another.
    internal class GetMatchesUiCollector(
        private val collector: FlowCollector<List<MatchUI>>,
        private val matchesFlow: MatchesFlow
    ) : FlowCollector<List<MatchUI>> {
        /**
         * map keeps size and order, and nothing is sorted again afterwards, so positions stay as
         * the upstream gave them even if syncing changes a status or time.
         */
        override suspend fun emit(matches: List<MatchUI>) =
            collector.emit(
                matches.map {
                    matchesFlow.liveMatchesManager.compareAndGet(it)
                }
            )
    }


    /**
     * Same pipeline as GetMatchesSortedFlow, but the comparator is typed Comparator<in MatchUI>,
     * matching the date-based getMatches overload.
     */
    internal class GetMatchesAltSortedFlow(
        private val flow: Flow<Array<DataResponse<List<Match>>>>,
        private val comparator: Comparator<in MatchUI>,
        private val matchesFlow: MatchesFlow,
    ) : Flow<List<MatchUI>> {
        override suspend fun collect(
            collector: FlowCollector<List<MatchUI>>
        ) = flow.collect(
            GetMatchesAltSortedCollector(
                collector = collector,
                comparator = comparator,
                matchesFlow = matchesFlow
            )
        )
    }

    /**
     * Merges all responses, counting missing data as empty, maps each match and sorts the result
     * with the contravariant comparator.
     */
    internal class GetMatchesAltSortedCollector(
        private val collector: FlowCollector<List<MatchUI>>,
        private val comparator: Comparator<in MatchUI>,
        private val matchesFlow: MatchesFlow
    ) : FlowCollector<Array<DataResponse<List<Match>>>> {
        /**
         * sortedWith is stable, so matches that compare equal keep the order in which their
         * responses appeared.
         */
        override suspend fun emit(dataResponses: Array<DataResponse<List<Match>>>) {
            val matches = mutableListOf<Match>().apply {
                dataResponses.forEach { response ->
                    val responseList = response.dataOrNull() ?: emptyList()
                    addAll(responseList)
                }
            }.map {
                matchesFlow.matchMapper.mapFrom(it)
            }.sortedWith(comparator)
            collector.emit(matches)

        }
    }


    /**
     * Wraps a flow of UI lists for the alternate pipeline so that each emitted list is synced with
     * live match data.
     */
    internal class GetMatchesAltUiFlow(
        private val flow: Flow<List<MatchUI>>,
        private val matchesFlow: MatchesFlow
    ) : Flow<List<MatchUI>> {
        override suspend fun collect(
            collector: FlowCollector<List<MatchUI>>
        ) = flow.collect(GetMatchesAltUiCollector(collector, matchesFlow))
    }

    internal class GetMatchesAltUiCollector(
        private val collector: FlowCollector<List<MatchUI>>,
        private val matchesFlow: MatchesFlow
    ) : FlowCollector<List<MatchUI>> {
        /**
         * Each emission produces one list of the same length, with every model replaced by the
         * live manager's result. Order is left unchanged.
         */
        override suspend fun emit(matches: List<MatchUI>) =
            collector.emit(
                matches.map {
                    matchesFlow.liveMatchesManager.compareAndGet(it)
                }
            )
    }
}
