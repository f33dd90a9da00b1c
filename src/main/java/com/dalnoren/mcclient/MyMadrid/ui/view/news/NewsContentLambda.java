/*
 * Compose content lambda that draws the news list. invoke takes the Composer and the change flags,
 * and skips when the composer allows it. Otherwise it renders NewsViewContent only when the
 * captured UI state is HasNews with a non-null list. Element clicks go through a MultiLambda bound
 * to the captured view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news;

import app.data.fetch.MultiLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalnoren.mcclient.MyMadrid.domain.model.news.News;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsContentLambda implements Function2 {
    public final NewsViewUiState $uiState;
    public final NewsViewModel $viewModel;
    public final Modifier $modifier;

    public NewsContentLambda(NewsViewUiState uiState, Modifier modifier, NewsViewModel viewModel) {
        this.$uiState = uiState;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Compose passes the change bitmask boxed as a Number; its low bits drive the skip check
        // below.
        int $changed = ((Number) arg2).intValue();

        // Skip recomposition when nothing changed and the composer allows it
        if ((($changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        NewsViewUiState current = $uiState;
        NewsViewUiState.HasNews hasNews;

        if (current instanceof NewsViewUiState.HasNews) {
            hasNews = (NewsViewUiState.HasNews) current;
        } else {
            hasNews = null;
        }

        List<News> newsList = (hasNews != null) ? hasNews.getNews() : null;

        // Any non-HasNews state, or a HasNews whose list is null, emits nothing in this pass.
        if (newsList == null) {
            return Unit.INSTANCE;
        }

        // A new MultiLambda is built on every composition that reaches this point, wrapping the
        // view model so clicks reach it.
        MultiLambda onElementClick = new MultiLambda($viewModel, 25);

        // Composable call
        NewsViewKt.NewsViewContent($modifier, onElementClick, newsList, composer, 512, 0);
        return Unit.INSTANCE;
    }
}
