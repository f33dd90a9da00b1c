/*
 * Renders the news screen. It gets a NewsViewModel from a view-model store owner and, outside
 * tests, initializes it and ties it to the composition's lifecycle. It collects the model's UI
 * state and turns the load state into a content state, which Content uses to show a skeleton, an
 * empty view or the list. The list shows highlighted news first and the rest after, separated by
 * spacers. Refreshes and cell clicks go back to the model as intents, and a bottom-bar click event
 * scrolls the list to the top.
 */
@file:JvmName("NewsViewKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.news

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.events.model.BottomBarItemClickedEvent
import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.NewsCell
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.skeleton.NewsSkeleton
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.events.EventBusEffect
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun NewsView(modifier: Modifier = Modifier) {
    // In tests the owner is the activity cast from LocalContext. Otherwise a missing
    // LocalViewModelStoreOwner makes checkNotNull throw IllegalStateException with the given
    // message.
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) LocalContext.current as ComponentActivity else checkNotNull(
        LocalViewModelStoreOwner.current
    ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // The Hilt factory gets the owner's default creation extras. With no key there is one
    // NewsViewModel per owner, reused across recompositions.
    val baseModel: BaseViewModel = hiltViewModel<NewsViewModel>(owner)
    // Keyed on the model, so initialize runs once when a model instance enters composition, not on
    // every recomposition. Tests skip it.
    LaunchedEffect(key1 = baseModel) {
        if (!Constants.isRunningTest)
            baseModel.initialize()
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // When the lifecycle owner or the model changes, onDispose removes the old observer before
        // the new one is added. This keeps the model from staying registered on a stale lifecycle.
        DisposableEffect(key1 = lifecycleOwner, key2 = baseModel, effect = {
            lifecycleOwner.lifecycle.addObserver(baseModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(baseModel)
            }
        })
    }
    // This cast holds because hiltViewModel was asked for a NewsViewModel.
    val newsModel = baseModel as NewsViewModel
    // Collection runs only while the lifecycle is at least STARTED. Reading value makes this
    // composable recompose on each new state.
    val uiState = newsModel.uiState.collectAsStateWithLifecycle().value
    val newsLoadState: LoadState = uiState.newsLoadState
    val contentState = loadStateToContentState(newsLoadState, EmptyStateId.NEWS)
    val contentStateData = ContentStateData(
        state = contentState.value,
        emptyStateId = EmptyStateId.NEWS,
    )

    Content(
        data = contentStateData,
        onRefresh = { newsModel.sendIntent(NewsViewModelIntent.OnRefresh(true)) },
        emptyContent = { NewsEmptyContentLambda(newsModel).invoke(it) },
        initialContent = { NewsSkeleton() },
        content = {
            NewsViewContent(
                modifier = modifier,
                onNewsClick = { newsModel.sendIntent(NewsViewModelIntent.OnNewsClick(it)) },
                news = (uiState as? NewsViewUiState.HasNews)?.news.orEmpty()
            )
        }
    )
}

@Composable
fun NewsViewContent(
    modifier: Modifier = Modifier,
    onNewsClick: (News) -> Unit,
    news: List<News>
) {
    val lazyListState = rememberLazyListState()
    // Keyed on news, so the filter is recomputed only when a different list arrives.
    val featuredNews by remember(news) { derivedStateOf { news.filter { it.highlighted } } }
    // Subtracting a Set removes every element equal to a featured one. Example: with [A
    // highlighted, B, C highlighted], featured is [A, C] and otherNews is [B].
    val otherNews by remember(news, featuredNews) { derivedStateOf { news - featuredNews.toSet() } }

    // Featured cells get the theme background and other cells do not. Both use the same horizontal
    // and vertical padding.
    val featuredCellModifier = Modifier
        .fillMaxWidth()
        .background(CibelesTheme.colors.bg)
        .padding(
            horizontal = dimensionResource(id = R.dimen.spacing_base),
            vertical = dimensionResource(id = 2131166240)
        )
    val newsCellModifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = dimensionResource(id = R.dimen.spacing_base),
            vertical = dimensionResource(id = 2131166240)
        )

    BottomBarClickEffect(lazyListState)
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = dimensionResource(id = R.dimen.spacing_base))
    ) {
        // Featured items come first, so index 0 of the list is the first featured cell whenever
        // any exist.
        itemsIndexed(featuredNews) { index, item ->
            NewsCell(featuredCellModifier, item.title, item.image, { onNewsClick(item) })
            // The spacer is part of the last featured item, so the background band scrolls with
            // that cell.
            if (index == featuredNews.lastIndex) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.spacing_snapping))
                        .background(CibelesTheme.colors.bg)
                )
            }
        }
        itemsIndexed(otherNews) { index, item ->
            if (index == 0) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_snapping)))
            }
            NewsCell(newsCellModifier, item.title, item.image, { onNewsClick(item) })
        }
    }
}

// Scrolls the news list back to the top when a bottom bar item is clicked.
@Composable
fun BottomBarClickEffect(lazyListState: LazyListState) {
    // Index 0 is the first featured cell, or the first other cell when nothing is highlighted.
    EventBusEffect(BottomBarItemClickedEvent::class) { lazyListState.animateScrollToItem(0) }
}
