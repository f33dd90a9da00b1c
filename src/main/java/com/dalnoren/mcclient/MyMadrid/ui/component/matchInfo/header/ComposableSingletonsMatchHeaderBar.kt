/*
 * Holds two composable lambda instances that are created once, when the object is first loaded, so
 * callers can share them instead of building new lambdas.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.scopes.MatchHeaderBarContentLambda
import app.compose.scopes.NoOpContentLambda

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsMatchHeaderBarKt {
    /**
     * Wraps MatchHeaderBarContentLambda.INSTANCE with tracking disabled. The result is cast
     * without a check, which is why the warning is suppressed.
     */
    internal val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1278776903, false, MatchHeaderBarContentLambda.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * A separate key wraps the no-op body, giving one shared empty content slot.
     */
    internal val lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(51424743, false, NoOpContentLambda.INSTANCE) as Function2<Composer, Int, Unit>
}
