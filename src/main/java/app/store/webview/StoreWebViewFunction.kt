package app.store.webview

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel

/**
 * With [mode] 0 starts the login when a handled URL is a login page;
 * otherwise supplies the view model's web view for a context.
 */
class StoreWebViewFunction(private val viewModel: StoreViewModel, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // This is a substring match, so any URL containing either login address counts.
                // After login starts, true is returned.
                val it = value as String
                if (it.contains("signin.club.example") || it.contains("https://shop-dev.example/account/login")) {
                    viewModel.doLogin()
                    true
                } else {
                    false
                }
            }
            else -> {
                // The context is only cast, and a non-Context throws ClassCastException. The web
                // view comes from the view model.
                value as Context
                viewModel.webViewInstance
            }
        }
    }
}
