package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule

import androidx.compose.runtime.DisposableEffectResult
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.MatchScheduleNavControllerInterceptor

/**
 * Unregisters the match schedule's interceptor when the view leaves the composition, so none stays
 * bound to a discarded NavHostController.
 */
class MatchScheduleDisposable(
    private val viewModel: MatchScheduleViewModel,
    private val interceptor: MatchScheduleNavControllerInterceptor,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.navController.get().removeInterceptor(interceptor)
    }
}
