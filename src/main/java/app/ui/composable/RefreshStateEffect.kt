package app.ui.composable

import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.updateRefreshFlag

/**
 * Cuando el contenido ya no se está refrescando, actualiza el estado guardado a partir de [state].
 */
fun RefreshStateEffect(state: ContentState, pendingLoadMoreAfterIdle: MutableState<Boolean>) {
    // While a refresh is running, the stored flag stays as it is.
    if (!state.isRefreshing) {
        updateRefreshFlag(pendingLoadMoreAfterIdle, state)
    }
}
