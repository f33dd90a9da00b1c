/*
 * Sets up the app's root composable. It keeps a copy of the device configuration in state, which
 * an observer updates outside tests and previews. It passes that configuration and the
 * configuration state to all children through composition locals, and wraps the navigation host in
 * a tap-to-clear-focus box. A tap sets the keyboard flag, and the next composition consumes it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui.config.ConfigurationObserver
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.util.KeyboardVisibility
import com.lorneza.sdk.core.ui.util.LocalConfigurationState
import com.lorneza.sdk.core.ui.util.rememberConfigurationState

@Composable
fun AppView() {
    val isKeyboardVisible = remember { mutableStateOf(false) }
    val configurationState = rememberConfigurationState()
    val context = LocalContext.current

    // Reading the flag here subscribes this composable to it, so the reset below causes one more
    // recomposition where the check is false, making each tap a one-shot hide request.
    if (isKeyboardVisible.value) {
        KeyboardVisibility(false)
        isKeyboardVisible.value = false
    }

    // The copy lets later updates replace the state value instead of changing the context's own
    // object.
    val configuration = remember { mutableStateOf(Configuration(context.resources.configuration)) }
    // The observer always calls the latest lambda without restarting the effect.
    val updatedConfiguration = rememberUpdatedState<(Configuration) -> Unit> { configuration.value = it }

    if (!isRunningTest() && !LocalInspectionMode.current) {
        // The effect restarts only when either key changes identity.
        LaunchedEffect(EventBus.instance, configurationState) {
            ConfigurationObserver(
                configurationState,
                context,
                updatedConfiguration
            )
        }
    }

    CompositionLocalProvider(
        LocalConfigurationState provides configurationState,
        LocalConfiguration provides configuration.value
    ) {
        val focusManager = LocalFocusManager.current
        // Tapping outside an input clears focus and hides the keyboard
        Box(
            modifier = Modifier.composed {
                NoRippleClickableModifier(true, focusManager, isKeyboardVisible)(this)
            }
        ) {
            AppNavHost()
        }
    }
}
