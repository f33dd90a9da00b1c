/*
 * Draws the news image background while an async image is still loading. The scope and loading
 * state are ignored, and it skips when the composer allows skipping and the change bits report
 * nothing new.
 */
package app.ui.news

import androidx.compose.runtime.Composer

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.NewsCellKt

import kotlin.jvm.functions.Function4

class NewsImageLoadingPlaceholder: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        loading: AsyncImagePainter.State.Loading,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NewsCellKt.showImageBackground(null, composer, 0, 1)
        }
    }

    companion object {
        /**
         * Holding no state, one shared instance can serve every loading image.
         */
        @JvmField
        val INSTANCE = NewsImageLoadingPlaceholder()
    }
}
