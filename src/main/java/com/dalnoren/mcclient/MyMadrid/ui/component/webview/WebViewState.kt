package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.webkit.WebResourceError
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The observable state of a web view: the content to show and what the clients report about the
 * page being loaded.
 */
@Stable
class WebViewState(content: WebContent) {
    var content: WebContent by mutableStateOf(content)

    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set

    var isLoading: Boolean by mutableStateOf(false)
        internal set

    var loadingProgress: Float by mutableStateOf(0f)
        internal set

    var pageTitle: String? by mutableStateOf(null)
        internal set

    /** Errors of the main page of the current request; cleared when a new page starts. */
    val errorsForCurrentRequest: SnapshotStateList<WebResourceError> = mutableStateListOf()
}
