/*
 * Sends a refresh intent to the view model, with the flag chosen from kind.
 */
package app.news.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModelIntent

class NewsRefreshAction(
    private val viewModel: NewsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 sends OnRefresh(true); any other value, such as 1 or -1, sends
        // OnRefresh(false).
        when (kind) {
            0 -> viewModel.sendIntent(NewsViewModelIntent.OnRefresh(true))
            else -> viewModel.sendIntent(NewsViewModelIntent.OnRefresh(false))
        }
    }
}
