package com.lorneza.sdk.core.ui.events.model

import com.lorneza.sdk.core.shared.model.Theme

/**
 * Event for a theme change.
 *
 * @param theme The new selected theme.
 */
internal class ThemeChangedEvent(
    theme: Theme
): AppEvent<Theme>(theme)
