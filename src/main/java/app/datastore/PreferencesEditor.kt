/*
 * Runs the block on toMutablePreferences() of the receiver and returns that mutable instance
 * without freezing it.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.PreferencesEditor(

	block: suspend MutablePreferences.() -> Unit,

	): MutablePreferences = toMutablePreferences().apply { block() }
