/*
 * Builds the match center screen. It picks a view model store owner, gets the Hilt view model, and
 * outside tests starts it and attaches it to the lifecycle. The uiState's matchLoadState becomes a
 * content state, from which Content shows the loading placeholder, the empty content or the match
 * content. Back presses, the empty content and the match content all act on the same view model
 * instance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import app.peltavio.ui.PeltaVioClickAction
import app.peltavio.ui.PeltaVioEmptyContent
import app.today.LoadingPlaceholderContent

import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun PeltaVioView() {
    // Under tests the hosting activity owns the view model store
    val viewModelStoreOwner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        // Outside tests, a missing owner throws an IllegalStateException with this message.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    // The Hilt factory and the owner's store together return the same instance across
    // recompositions for as long as that store lives.
    // The owner's default creation extras carry the route arguments, so "matchId" reaches the
    // view model's SavedStateHandle.
    val viewModel: PeltaVioViewModel = hiltViewModel(viewModelStoreOwner)
    // Keyed on the view model, this runs when the view enters composition and again only if a
    // different instance comes back; tests never call initialize.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Because the effect is keyed on both values, a change in either removes the observer from
        // the old lifecycle before it is added to the new one, so it is registered once at a time.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }
    // Collection pauses while the lifecycle is below STARTED, and the screen keeps the last state
    // it received.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val contentBackgroundColor = CibelesTheme.colors.primaryWhite
    val contentState = loadStateToContentState(uiState.matchLoadState, EmptyStateId.MATCH_CONTENT)
    // While this view is composed, the system back press goes to this action instead of the
    // default behavior.
    BackHandler(onBack = PeltaVioClickAction(viewModel, 0))
    Content(
        modifier = Modifier
            .fillMaxSize()
            .background(color = contentBackgroundColor),
        data = ContentStateData(
            false,
            state = contentState.value,
            emptyStateId = EmptyStateId.MATCH_CONTENT,
        ),
        emptyContent = { PeltaVioEmptyContent(viewModel).invoke(it) },
        initialContent = { LoadingPlaceholderContent() },
        content = { PeltaVioContentLambda(uiState, viewModel).invoke(currentComposer, 0) },
    )
}
