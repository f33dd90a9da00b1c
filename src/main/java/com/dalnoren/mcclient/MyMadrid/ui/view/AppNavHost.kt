package com.dalnoren.mcclient.MyMadrid.ui.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootView

/**
 * The app's navigation host: the root view fills the window and moves up with the keyboard.
 */
@Composable
fun AppNavHost() {
    RootView(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    )
}
