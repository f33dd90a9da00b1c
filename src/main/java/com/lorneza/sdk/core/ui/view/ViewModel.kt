/*
 * Composable helpers that get a BaseViewModel from a ViewModelStoreOwner, call its initialize and
 * observe the lifecycle with it while in composition. getViewModel uses a Hilt factory when the
 * owner is a navigation back-stack entry. keyedViewModel builds the instance with a caller's
 * lambda under a string key. When Constants.isRunningTest is set, getViewModel uses the hosting
 * activity as owner, and both skip initialize and lifecycle registration.
 */
package com.lorneza.sdk.core.ui.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel

/**
 * The default owner is evaluated at the call site; outside tests a missing
 * LocalViewModelStoreOwner throws IllegalStateException, and in tests LocalContext must be a
 * ComponentActivity or the cast fails.
 */
@Composable
inline fun <reified VM : BaseViewModel> getViewModel(owner: ViewModelStoreOwner = if (Constants.isRunningTest) (LocalContext.current as ComponentActivity) else (LocalViewModelStoreOwner.current
    ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    ))): VM {
    // Other owners get a null factory, so viewModel falls back to the owner's default factory.
    val factory = (owner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty

    val vm: VM = viewModel(viewModelStoreOwner = owner, factory = factory, extras = extras)

    // Keyed on vm, so recomposition with the same instance does not call initialize again; it
    // reruns only if vm changes or the call re-enters composition.
    LaunchedEffect(vm) {
        if (!Constants.isRunningTest) vm.initialize()
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // If the lifecycle owner or view model changes, onDispose removes the old observer before
        // the new one is added.
        DisposableEffect(lifecycleOwner, vm) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(vm)
            onDispose { lifecycleOwner.lifecycle.removeObserver(vm) }
        }
    }
    return vm
}

@Composable
inline fun <reified VM : BaseViewModel> keyedViewModel(
    key: String,
    cls: Class<VM>,
    noinline create: () -> VM
) : VM{

    // Only used when the store has no instance under key; it returns create() for any class that
    // cls can be assigned to, and otherwise throws.
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(cls)) {
                @Suppress("UNCHECKED_CAST")
                return create() as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty

    // The key lets one store hold several instances of the same class; a repeated key returns the
    // existing instance without calling create.
    val vm: VM = viewModel(key = key, viewModelStoreOwner = viewModelStoreOwner, factory = factory, extras = extras)

    LaunchedEffect(vm) {
        if (!Constants.isRunningTest) vm.initialize()
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, vm) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(vm)
            onDispose { lifecycleOwner.lifecycle.removeObserver(vm) }
        }
    }

    return vm
}
