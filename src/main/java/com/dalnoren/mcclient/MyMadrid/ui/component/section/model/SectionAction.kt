/*
 * Immutable description of one action a section shows, with a string-resource label and a click
 * callback; style defaults to a button.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class SectionAction(
    val style: SectionActionStyle = SectionActionStyle.BUTTON,
    @get:StringRes val text: Int,
    val isEnabled: Boolean,
    val onClick: () -> Unit
)
