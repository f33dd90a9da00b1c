/*
 * Creates or reuses a MatchItemViewModel for one match from inside a composable. It first gets a
 * Hilt-built holder of dependencies from the current ViewModelStoreOwner. It then wraps that
 * holder and the match id in a local factory and asks the same owner for a view model keyed by the
 * id. Outside tests, each new instance is initialized once and observes the composition's
 * lifecycle until the effect is disposed.
 */
@file:JvmName("MatchItemViewModelKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel

@Composable
fun getMatchItemViewModelById(matchId: String): MatchItemViewModel {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // Requested without a key, so every match in the same store owner reuses one holder and passes
    // the same dependencies to its own MatchItemViewModel.
    val injectionsViewModel: MatchItemViewModelInjectionsProvider = hiltViewModel(viewModelStoreOwner)

    val hiltViewModelFactoryMatch = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws, so this factory can only produce
            // MatchItemViewModel.
            if (modelClass.isAssignableFrom(MatchItemViewModel::class.java)) {
                return MatchItemViewModel(injectionsViewModel, matchId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    val matchViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Default extras are reused when the owner offers them; otherwise creation gets empty extras.
    val creationExtras = when (matchViewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> matchViewModelStoreOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }

    // Keyed by match id so each match gets its own view model instance
    val viewModel: BaseViewModel = viewModel(
        modelClass = MatchItemViewModel::class.java,
        viewModelStoreOwner = matchViewModelStoreOwner,
        key = matchId,
        factory = hiltViewModelFactoryMatch,
        extras = creationExtras
    )

    // Keyed on the instance, so initialize runs once per view model, for example again when a new
    // matchId yields a new one, not on every recomposition.
    LaunchedEffect(viewModel) { if (!Constants.isRunningTest) viewModel.initialize() }
    if (!Constants.isRunningTest) {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, viewModel) {
            val lifecycle = owner.lifecycle
            lifecycle.addObserver(viewModel)
            // Removing the observer on dispose, or when owner or view model change, stops an old
            // lifecycle from keeping the view model registered.
            onDispose { owner.lifecycle.removeObserver(viewModel) }
        }
    }
    return viewModel as MatchItemViewModel
}
