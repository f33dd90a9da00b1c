/*
 * Shortens fragment view model lookup and factory creation. Both fragment helpers fetch T through
 * ViewModelProviders scoped to that fragment, so repeated calls within one fragment share one
 * instance. The viewModel delegate defers the lookup, including the factory call, until first
 * access.
 */
package com.dalnoren.mcclient.MyMadrid.presentation

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> Fragment.viewModel(noinline getFactory: (() -> ViewModelProvider.Factory)? = null) = lazy {
    ViewModelProviders.of(this, getFactory?.invoke()).get(T::class.java)
}

inline fun <reified T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory? = null): T {
    return ViewModelProviders.of(this, factory).get(T::class.java)
}

/**
 * The factory ignores modelClass and casts whatever creator returns to the requested type, so it
 * only fits requests for type S.
 */
inline fun <reified S : ViewModel> ViewModelFactory(crossinline creator: () -> S): ViewModelProvider.Factory {
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return creator() as T
        }
    }
    return factory
}

val AndroidViewModel.context: Context
    get() = getApplication<Application>().applicationContext
