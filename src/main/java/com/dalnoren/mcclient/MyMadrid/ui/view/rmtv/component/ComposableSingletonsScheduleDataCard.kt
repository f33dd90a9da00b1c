/*
 * Holds four composable lambdas, each created once when the object loads, which wrap
 * ScheduleDataCardContent1 to 4. Callers reuse these instances instead of building new lambdas
 * each time they compose.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composables.ScheduleDataCardContent1
import composables.ScheduleDataCardContent2
import composables.ScheduleDataCardContent3
import composables.ScheduleDataCardContent4

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ScheduleDataCardKt` {

    /**
     * Each lambda gets its own fixed integer key and is created untracked. The cast to
     * Function2<Composer, Int, Unit> is why UNCHECKED_CAST is suppressed.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1772613256, false, ScheduleDataCardContent1
    ) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1931629702, false, ScheduleDataCardContent2
    ) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -62621183, false, ScheduleDataCardContent3
    ) as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        730189368, false, ScheduleDataCardContent4
    ) as Function2<Composer, Int, Unit>
}
