/*
 * Handles one result of view-model work, chosen by kind: 0 changes channel, 1 refreshes the
 * current programme, 2 stores a banner URL, 3 stores a loaded schedule list, and any other kind
 * records a schedule-list failure. State changes go through viewModelState.update on a copy of
 * RMTVViewModelState, so only the named fields change. The argument is cast to the type each kind
 * expects, and a value of another type throws ClassCastException.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.model.ErrorState
import timber.log.Timber

class RMTVViewModelResultHandler(private val viewModel: RMTVViewModel,
    private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when(kind) {
            // Here o must be a Channel. The change is sent as an intent rather than applied
            // directly to the state.
            0 -> (viewModel.sendIntent(RMTVViewModelIntent.OnChangeChannel(o as Channel)))
            1 -> (viewModel.updateCurrentProgram())
            // o must be a Banner. Only bannerUrl is replaced.
            2 -> (viewModel.viewModelState.update({
                val banner = (o as Banner)
                return@update (it as RMTVViewModelState).copy(bannerUrl = banner.image.publishUrl)
            }))
            3 -> {
                // Kind 3 expects a DataResponse.Data whose value is a List. Its elements are not
                // type-checked here.
                val schedules = ((o as DataResponse.Data<*>).value as List<*>)
                // An empty schedule clears the schedules and the current programme. isLoading is
                // cleared in this case too. Either way the data has arrived, so the schedule-list
                // error of an earlier failed load is cleared.
                if(schedules.isEmpty()) {
                    viewModel.viewModelState.update({
                        return@update (it as RMTVViewModelState).copy(schedules = emptyList(),
                            currentScheduleItem = null, isLoading = false,
                            errors = it.errors.copy(getScheduleList = null))
                    })
                } else {
                    // Generic types are erased, so this cast checks nothing about the elements. A
                    // wrong element type would fail only later, where a schedule is read.
                    schedules as List<RMTVSchedule>
                    viewModel.viewModelState.update({
                        return@update (it as RMTVViewModelState).copy(schedules = schedules,
                            errors = it.errors.copy(getScheduleList = null))
                    })
                    // This runs only after the schedules are stored, and isLoading is cleared only
                    // after it returns.
                    viewModel.updateCurrentProgram()
                    viewModel.viewModelState.update({
                        return@update (it as RMTVViewModelState).copy(isLoading = false)
                    })
                }
            }
            else -> {
                // Every kind above 3 lands here and expects a DataResponse.Error. The failure is
                // logged under the view model's class name and stored as the schedule-list error,
                // and loading is cleared, while the existing schedules stay as they were.
                val error = (o as DataResponse.Error)
                Timber.tag(viewModel::class.simpleName!!).e("Error when get schedule list ${error.failure}")
                viewModel.viewModelState.update({
                    return@update (it as RMTVViewModelState).copy(isLoading = false,
                        errors = it.errors.copy(getScheduleList = ErrorState.fromFailure(error.failure)))
                })
            }
        }
    }
}
