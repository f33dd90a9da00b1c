/*
 * Shows the shared empty-content view for the given state; a click asks the view model to reload
 * with the refresh flag set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

class NewsEmptyContentLambda(private val viewModel: NewsViewModel) {
    @Composable
    operator fun invoke(it: EmptyState) = EmptyContent(state = it, onClick = { viewModel.getData(true) })
}
