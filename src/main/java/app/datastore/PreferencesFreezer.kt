// MutablePreferences.freeze() is internal to the datastore module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.PreferencesFreezer(transform: suspend (Preferences) -> Preferences): Preferences {
  // transform must return a MutablePreferences, or the cast throws ClassCastException; the same
  // instance is returned after freeze().
  return transform(this).apply {
    (this as MutablePreferences).freeze()
  }
}
