/*
 * Composable that hosts the store web page. It takes the StoreViewModel from the activity under
 * tests or from the local ViewModelStoreOwner otherwise. Outside tests it initializes the model
 * and registers it as a lifecycle observer. Nothing is drawn until the model's url flow holds a
 * value. Then a WebViewWrapper loads that URL: load start and finish toggle the loading overlay,
 * the created WebView is handed to the model, and reloads are routed back to it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.lorneza.sdk.core.shared.Constants

internal const val STORE_VIEW_TAG = "store_view"

@Composable
fun StoreView() {
    // In tests the hosting activity owns the view model
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        // The cast throws ClassCastException if the context is not a ComponentActivity.
        LocalContext.current as ComponentActivity
    } else {
        // Outside tests a missing owner throws IllegalStateException with this message.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    val viewModel: StoreViewModel = hiltViewModel(owner)

    // Keyed on the view model, so initialize runs again only for a different instance, not on
    // recomposition.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is removed when the composable leaves or a key changes, so a replaced
        // lifecycle stops holding the view model.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
        }
    }

    // Collected only while the lifecycle is at least STARTED.
    val url = viewModel.url.collectAsStateWithLifecycle()
    url.value?.let {
        WebViewWrapper(
            modifier = Modifier
                .testTag(STORE_VIEW_TAG)
                .trackable(viewModel.analyticTracker, SectionType.STORE.type),
            url = it,
            onStartLoading = {
                viewModel.showProgressDialog()
            },
            saveWebReference = (viewModel::saveWebViewInstance)::invoke,
            onFinishLoading = {
                viewModel.closeProgressDialog()
            },
            loadingContent = {},
            reloadWebView = (viewModel::reloadWebView)::invoke,
        )
    }
}
