package com.dalnoren.mcclient.MyMadrid.ui.view.root

import androidx.compose.runtime.DisposableEffectResult
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.BottomSheetNavControllerInterceptor

/**
 * Unregisters the bottom sheet interceptor when the root view leaves the composition, so none
 * stays bound to a discarded NavHostController.
 */
class RootViewDisposable(
    private val viewModel: RootViewModel,
    private val interceptor: BottomSheetNavControllerInterceptor,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.navController.get().removeInterceptor(interceptor)
    }
}
