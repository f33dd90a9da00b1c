package com.dalnoren.mcclient.MyMadrid.ui.view.root

import androidx.compose.runtime.DisposableEffectResult
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity

/**
 * Removes the picture-in-picture listener from the activity when the root view leaves the
 * composition.
 */
class RootViewPipDisposable(private val activity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        activity.pipModeListener = null
    }
}
