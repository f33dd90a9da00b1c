package com.dalnoren.mcclient.MyMadrid.ui.component.tab.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Screen content of the calendar month tabs
val lambda1: @Composable Modifier.() -> Unit = {}

// Screen content of the schedule tabs
val lambda2: @Composable Modifier.() -> Unit = {}

// Screen content of the match schedule tabs
val lambda3: @Composable Modifier.() -> Unit = {}

// Screen content of the basket tabs
val lambda4: @Composable Modifier.() -> Unit = {}
