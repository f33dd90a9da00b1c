package com.dalnoren.mcclient.MyMadrid.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block in a coroutine when entering the composition and again each time key changes; the
 * previous run is cancelled.
 */
@Composable
fun RememberLaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key) { block() }
}
