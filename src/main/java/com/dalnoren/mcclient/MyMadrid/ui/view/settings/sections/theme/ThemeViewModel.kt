/*
 * Holds the state of the theme settings screen in a saveable flow backed by the SavedStateHandle.
 * On initialize it sends a screen analytics event, builds three check items for system, light and
 * dark, and marks the item that matches the stored theme. Picking an item calls changeThemeTo.
 * That emits a ThemeChangedEvent in a coroutine started with launchOnIO, saves the theme to
 * preferences and updates the selected index. NavigateUp intents are handled by navigateUp.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme

import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel2
import com.dalnoren.mcclient.MyMadrid.ui.extension.getTheme
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveTheme
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.events.model.ThemeChangedEvent
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ThemeViewModel @Inject constructor(
  private val preferences: Preferences,
  savedStateHandle: SavedStateHandle,
) :
  BaseSettingsViewModel<ThemeViewModelState, ThemeViewUiState, ThemViewUiEvent, ThemViewModelIntent>() {

  // Define a state for holding settings-related data
  override val viewModelState: SaveableMutableSaveStateFlow<ThemeViewModelState> = savedStateHandle.saveableFlow(
    "theme_view_model_state"
  ) { ThemeViewModelState() }

  /**
   * Maps a theme to its position in the item list built in onInitialize, for example DARK gives 2,
   * the third item. The when has no else branch, so a new Theme case needs a branch here.
   */
  internal fun getIndexOfSelectedTheme(theme: Theme): Int = when (theme) {
    Theme.SYSTEM -> 0
    Theme.LIGHT -> 1
    Theme.DARK -> 2
  }

  fun changeThemeTo(theme: Theme) {
    // Publish the change on the event bus, keyed by the event's class name
    val event = ThemeChangedEvent(theme)
    launchOnIO {
      eventBus.events.emit(ThemeChangedEvent::class.simpleName ?: "", event, event.replay)
    }
    // Saving keeps the choice for the next onInitialize, which reads it back with getTheme; the
    // state update below moves the check mark right away.
    preferences.saveTheme(theme)
    viewModelState.update { it.copy(themeSelectedIndex = getIndexOfSelectedTheme(theme)) }
  }

  override fun onInitialize() {
    // The base initialization runs before this screen's analytics and item setup.
    super.onInitialize()

    analytics.createAnalyticObject(ScreenLevel2.THEME)
    analytics.sendScreenEvent()

    // Labels are string resource ids, in the order of getIndexOfSelectedTheme
    val items = listOf(
      CheckIconItem(2131951967) { changeThemeTo(Theme.SYSTEM) },
      CheckIconItem(2131951966) { changeThemeTo(Theme.LIGHT) },
      CheckIconItem(2131951965) { changeThemeTo(Theme.DARK) }
    )
    // The selected index comes from the stored theme: a stored LIGHT gives index 1 and checks the
    // second item.
    viewModelState.update {
      it.copy(items = items, themeSelectedIndex = getIndexOfSelectedTheme(preferences.getTheme()))
    }
  }

  /**
   * NavigateUp is the only intent, so there is one branch; adding an intent to the sealed
   * interface requires a branch here.
   */
  override suspend fun intentHandler(intent: ThemViewModelIntent) = when (intent) {
    is ThemViewModelIntent.NavigateUp -> navigateUp()
  }

  /**
   * Account results are ignored on this screen; both account callbacks have empty bodies.
   */
  override fun onGetAccountSuccess(account: Account) {

  }

  override fun onGetAccountError(failure: Failure) {
  }
}

/**
 * Top-level simple data-state key named setTheme.
 */
val setThemeKey = ViewModelDataStateKey.Simple("setTheme")
