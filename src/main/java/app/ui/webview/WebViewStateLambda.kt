package app.ui.webview

import android.content.Context
import android.webkit.WebView
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import kotlin.jvm.internal.Ref

// Reuses the current web view when one exists, otherwise creates a new one.
fun webViewFactory(currentWebView: Ref.ObjectRef<WebView?>): (Context) -> WebView = { context ->
    currentWebView.element ?: WebView(context)
}

// The load state is read when the lambda runs, not when it is created.
fun copyWithLoadState(
    loadState: Ref.ObjectRef<LoadState>
): (ViewModelDataState.Single) -> ViewModelDataState.Single = { single ->
    single.copy(state = loadState.element)
}
