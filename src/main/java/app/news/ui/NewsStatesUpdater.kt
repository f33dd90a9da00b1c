/*
 * Takes a collection of data states and hands the view model's state holder a reducer that writes
 * it into the news state.
 */
package app.news.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

class NewsStatesUpdater(
    private val viewModel: NewsViewModel,
) : suspend (ViewModelDataStates) -> Unit {
    override suspend fun invoke(states: ViewModelDataStates) {
        viewModel.viewModelState.update(NewsStatesStateUpdate(states))
    }
}
