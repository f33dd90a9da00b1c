/*
 * Stores the receiver, which may be null, as snackbarHost's value and returns that state.
 */
package app.events

import androidx.compose.runtime.MutableState

internal suspend fun <T : Any> T?.StateSetter(snackbarHost: MutableState<T?>) = snackbarHost.apply { value = this@StateSetter }
