/*
 * Holds one selectable image entry. Its selection flag is backed by Compose state, so changing
 * selected recomposes any composable that reads it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import com.lorneza.sdk.core.shared.model.UiText

@Stable
class ClickableImageItem(
    val id: String,
    val title: UiText,
    val subtitle: UiText? = null,
    @DrawableRes val image: Int?
) {
    /**
     * Starts true, so every new item begins selected.
     */
    private val selectedState: MutableState<Boolean> = mutableStateOf(true)
    var selected: Boolean
        get() = selectedState.value
        set(value) {
            selectedState.value = value
        }
}
