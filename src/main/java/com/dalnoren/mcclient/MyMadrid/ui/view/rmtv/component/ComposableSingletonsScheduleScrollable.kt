/*
 * Holds two composable lambdas, created once and reused, that wrap ScheduleScrollableContent1 and
 * 2.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composables.ScheduleScrollableContent1
import composables.ScheduleScrollableContent2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ScheduleScrollableKt` {

    /**
     * Each lambda gets its own fixed key and is created untracked, then cast so callers can pass a
     * Composer and an Int.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -687449698, false, ScheduleScrollableContent1
    ) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2074314470, false, ScheduleScrollableContent2
    ) as Function2<Composer, Int, Unit>
}
