/*
 * On disposal copies the scroll state's current pixel value into the shared int state, which
 * rememberVerticalScroll's collector reads back to restore the position.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState

class ScrollValueSaver(
    val scrollState: ScrollState,
    val valueState: MutableIntState,
) : DisposableEffectResult {

    override fun dispose() {
        val scrollValue = scrollState.value
        valueState.intValue = scrollValue
    }
}
