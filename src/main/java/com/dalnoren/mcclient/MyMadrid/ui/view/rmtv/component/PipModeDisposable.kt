/*
 * Disposal result that clears the activity's pipModeHandler, undoing the handler VideoStreaming
 * installs in its DisposableEffect.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.DisposableEffectResult

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity

class PipModeDisposable(private val activity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        activity.pipModeHandler = null
    }
}
