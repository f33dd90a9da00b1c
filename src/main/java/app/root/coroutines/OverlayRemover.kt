package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState

class OverlayRemover(
    private val tag: String,
) : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState {
        // Keeps each overlay whose tag is not equal to this tag.
        return state.copy(
            overlays = state.overlays.filterValues { it.tag != tag },
        )
    }
}
