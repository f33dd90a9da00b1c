/*
 * Holds two Compose helpers written as invoke extensions: one fills a lazy list with the news
 * sections, the other wires video streaming into a disposable effect. The list helper reads both
 * State values when the lazy content is built.
 */
package app.news.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.VideoStreamingOnDispose
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.VideoStreamingPipHandler

import kotlinx.coroutines.CoroutineScope

object NewsScreenLambda {
    operator fun LazyListScope.invoke(
        highlightedNews: State<List<NewsModel>>,
        highlightNewsModifier: Modifier,
        onNewsClick: (NewsModel) -> Unit,
        commonNews: State<List<NewsModel>>,
        newsModifier: Modifier,
    ) {
        // The header is emitted only when there are highlighted items; with an empty list the
        // content starts straight with the common news.
        if (highlightedNews.value.isNotEmpty()) {
            item {
                NewsHeaderItem()
            }
        }
        // Highlighted items always come before the common ones, and the State itself is passed
        // along besides its current value.
        newsItems(
            news = highlightedNews.value,
            modifier = highlightNewsModifier,
            onNewsClick = onNewsClick,
            highlightedNews = highlightedNews,
        )
        commonNewsItems(
            news = commonNews.value,
            modifier = newsModifier,
            onNewsClick = onNewsClick,
        )
    }
}

object VideoStreamingDisposableEffect {
    operator fun DisposableEffectScope.invoke(
        activity: MainActivity,
        coroutineScope: CoroutineScope,
        isPipMode: MutableState<Boolean>,
        exoPlayer: ExoPlayer,
        isFullScreen: MutableState<Boolean>,
    ): DisposableEffectResult {
        // The handler is set on the activity when the effect starts, and
        // VideoStreamingOnDispose(activity) is returned as the effect's cleanup.
        activity.pipModeHandler = VideoStreamingPipHandler(
            isPipMode = isPipMode,
            isFullScreen = isFullScreen,
            exoPlayer = exoPlayer,
            activity = activity,
            coroutineScope = coroutineScope,
        )
        return VideoStreamingOnDispose(activity)
    }
}
