package app.async

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlowMap1
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlowMap2
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlowMap3
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsUseCaseParams
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the competitions use case once per season, executes the results
 * through the view model and waits for the first emission.
 */
class CompetitionsLoader(
    private val seasons: Set<Season>,
    private val viewModel: AppViewModel<*, *, *, *>,
    private val fresh: Boolean,
    private val stateKey: ViewModelDataStateKey,
    private val resultHandler: suspend (ViewModelDataStates) -> Unit,
    private val competitionsFlow: CompetitionsFlow,
    private val squads: Set<Squad>,
    private val transform: (List<Competition>) -> List<Competition>,
    private val onSuccess: (Map<Squad, List<Competition>>) -> Unit,
    private val sortComparator: Comparator<Squad>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Makes one use case call per season, all sharing language, squad IDs and freshness. Two
        // seasons give two calls, and an empty set gives none.
        val competitionsUseCases = seasons.map { season ->
            competitionsFlow.getCompetitionsUseCase(
                if (fresh) DataRequest.fresh() else DataRequest.default(),
                GetCompetitionsUseCaseParams(
                    localConfigurationStateStatic.language,
                    season.start,
                    squads.map { it.id }
                ))
        }.toSet()

        // first() suspends until the first emission and then stops collecting. Because of that,
        // onSuccess runs for one result only, and load returns after it. The responses are merged,
        // filtered by transform and grouped by squad in sortComparator order.
        onSuccess(viewModel.executeUseCase(fresh, stateKey, resultHandler, competitionsUseCases) {
            CompetitionsFlowMap3(CompetitionsFlowMap2(CompetitionsFlowMap1(it), transform), sortComparator)
        }.first())
    }
}
