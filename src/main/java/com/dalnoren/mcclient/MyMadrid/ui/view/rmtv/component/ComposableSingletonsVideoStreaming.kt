/*
 * Holds one composable lambda, created once and reused, that wraps VideoStreamingContent1.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composables.VideoStreamingContent1

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$VideoStreamingKt` {

    /**
     * It is created untracked under a fixed key, and the cast needs the suppressed unchecked
     * warning.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2071930803, false, VideoStreamingContent1
    ) as Function2<Composer, Int, Unit>
}
