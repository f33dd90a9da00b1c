package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnoren.mcclient.MyMadrid.R

/**
 * Composable lambdas of the settings menu kept as single instances: lambda_1 is the arrow shown
 * on the sign-in button.
 */
@Suppress("ClassName")
object `ComposableSingletons$MenuViewKt` {
    val lambda_1: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_arrow_right), null)
    }
}
