package app.async

import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCaseParam
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.lorneza.sdk.core.shared.extension.addMonths
import com.lorneza.sdk.core.shared.extension.firstDateTimeOfMonth
import com.lorneza.sdk.core.shared.extension.lastDateTimeOfMonth
import com.lorneza.sdk.core.shared.extension.toAemStr
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.datetime.LocalDate

/**
 * Loads the matches of monthsAmount months, starting with the month of onlyNextDate (one use case
 * call per month), through the view model, and hands them, sorted by sortComparator and synced
 * with the live match data, to onGetMatches.
 */
class MatchesMonthsLoader(
    private val appViewModel: AppViewModel<*, *, *, *>,
    private val needRefresh: Boolean,
    private val onlyNextDate: LocalDate,
    private val monthsAmount: Int,
    private val dataStateKey: ViewModelDataStateKey,
    private val onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
    private val parent: MatchesFlow,
    private val sortComparator: Comparator<in MatchUI>,
    private val onGetMatches: suspend (List<MatchUI>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flows = (0 until monthsAmount).map { monthOffset ->
            val month = onlyNextDate.addMonths(monthOffset)
            parent.getAllMatchesUseCase(
                if (needRefresh) DataRequest.fresh() else DataRequest.default(),
                GetAllMatchesUseCaseParam(
                    month.firstDateTimeOfMonth().toAemStr(),
                    month.lastDateTimeOfMonth().toAemStr(),
                    localConfigurationStateStatic.language
                )
            )
        }.toSet()
        appViewModel.executeUseCase(needRefresh, dataStateKey, onDataStatesChange, flows) {
            MatchesFlow.GetMatchesAltUiFlow(MatchesFlow.GetMatchesAltSortedFlow(it, sortComparator, parent), parent)
        }.map { onGetMatches(it) }.collect()
    }
}
