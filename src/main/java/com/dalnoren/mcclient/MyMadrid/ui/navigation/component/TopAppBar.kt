/*
 * Draws a top bar with no title whose only element is a back button, which fades in and out with
 * enabled. The same flag turns a system back handler on or off, so the on-screen button and the
 * system back action both call onBack and are disabled together.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.button.BackButton
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = CibelesTheme.colors.primaryWhite,
    onBack: () -> Unit = {},
) {
    // While enabled is true, system back presses go to onBack. With the default empty onBack, they
    // are consumed and nothing happens.
    BackHandler(
        enabled = enabled,
        onBack = onBack,
    )

    // This call resolves to the Material 3 TopAppBar, not to this function, because only that
    // overload takes title, navigationIcon and colors.
    TopAppBar(
        title = {},
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.top_appbar_height)),
        navigationIcon = {
            AnimatedVisibility(
                visible = enabled,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                BackButton(onClick = { onBack() })
            }

        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            navigationIconContentColor = containerColor,
            titleContentColor = containerColor,
            actionIconContentColor = containerColor,
        )
    )
}
