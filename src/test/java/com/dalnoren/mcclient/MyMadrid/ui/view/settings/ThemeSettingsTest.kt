package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The theme page checks the chosen theme and keeps it in the preferences, where the next
 * start reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingsTest {
    private val sharedPreferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings_test", Context.MODE_PRIVATE)

    @Test
    fun aChosenThemeIsCheckedAndSurvivesARestart() {
        val viewModel = ThemeViewModel(PreferencesImpl(sharedPreferences), SavedStateHandle()).apply {
            eventBus = EventBus()
            ioDispatcher = Dispatchers.Unconfined
        }

        viewModel.changeThemeTo(Theme.DARK)
        assertEquals(2, viewModel.viewModelState.value.themeSelectedIndex)
        viewModel.changeThemeTo(Theme.LIGHT)
        assertEquals(1, viewModel.viewModelState.value.themeSelectedIndex)

        // A new preferences object over the same storage, as after a restart.
        val restarted = PreferencesImpl(sharedPreferences)
        assertEquals(Theme.LIGHT, restarted.get("theme", Theme::class.java, Theme.SYSTEM))
    }
}
