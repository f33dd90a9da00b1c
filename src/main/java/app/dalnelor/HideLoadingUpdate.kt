/*
 * Returns a copy of the state with only the loading flag cleared.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState

fun HideLoadingUpdate(state: RMTVViewModelState): RMTVViewModelState {
    return state.copy(isLoading = false)
}
