/*
 * Holds two composable lambdas, created once and reused, that wrap ScheduleDayListContent1 and 2.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composables.ScheduleDayListContent1
import composables.ScheduleDayListContent2

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ScheduleDayListKt` {

    /**
     * Each lambda gets its own fixed key and is created untracked, then cast to a Composer-and-Int
     * function.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1437198620, false, ScheduleDayListContent1
    ) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        762012638, false, ScheduleDayListContent2
    ) as Function2<Composer, Int, Unit>
}
