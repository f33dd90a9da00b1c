/*
 * Copies the root state with launched set to true and every other field unchanged, so applying it
 * repeatedly gives the same result.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState

class EnableStateFlagLambda : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState =
        state.copy(
            launched = true,
        )
}
