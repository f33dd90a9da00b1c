/*
 * Makes a ConfigurationState available to composables through a static composition local, a
 * mutable top-level instance and a helper that remembers one across recreation using its Saver.
 */
@file:JvmName("ConfigurationStateProviderKt")

package com.lorneza.sdk.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable

import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme

/**
 * Static local: providing a different instance recomposes the whole provided subtree. Readers with
 * no provider above them get a default-built state.
 */
val LocalConfigurationState: ProvidableCompositionLocal<ConfigurationState> =
    staticCompositionLocalOf { ConfigurationState() }

var LocalConfigurationStateStatic: ConfigurationState = ConfigurationState()

/**
 * Theme and language only seed the first creation; afterwards the remembered or restored state is
 * returned and later argument values are ignored.
 */
@Composable
fun rememberConfigurationState(
    theme: Theme = Theme.SYSTEM,
    language: Language = Language.ENGLISH
): ConfigurationState = rememberSaveable(
    saver = ConfigurationState.Saver,
    init = { ConfigurationState(theme, language) }
)
