/*
 * Holds five composable lambdas, each created once as a singleton so callers reuse the same
 * instance instead of allocating a new one per composition. Each wraps an existing composable
 * instance under its own fixed integer key, with tracking switched off.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.tabbar.MonthTabBarPreview
import app.tabbar.MonthTabBarPreviewAlt
import app.tabbar.MonthTabBarPreviewB
import app.tabbar.MonthTabBarPreviewC
import app.tabbar.NoOpComposable

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsTabBar {
    /**
     * The unchecked cast only narrows the returned lambda to a no-argument composable type.
     */
    val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-251513683, false, NoOpComposable.INSTANCE) as @Composable () -> Unit
    val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1389534987, false, MonthTabBarPreview.INSTANCE) as @Composable () -> Unit
    val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(1319128676, false, MonthTabBarPreviewAlt.INSTANCE) as @Composable () -> Unit
    val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-1335584505, false, MonthTabBarPreviewB.INSTANCE) as @Composable () -> Unit
    val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(243698784, false, MonthTabBarPreviewC.INSTANCE) as @Composable () -> Unit
}
