package com.dalnoren.mcclient.MyMadrid.ui.activity

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.view.AppView
import com.lorneza.sdk.core.ui.theme.AppTheme

/**
 * Content of MainActivity: the app view inside the app theme (light, dark or the system's, as
 * configured).
 */
@Composable
fun HomeNavigation() {
    AppTheme {
        AppView()
    }
}
