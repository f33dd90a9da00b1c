/*
 * Draws the news image placeholder when an async image fails to load. The scope and error state
 * are ignored, and it skips when the composer allows skipping and the change bits report nothing
 * new.
 */
package app.ui.news

import androidx.compose.runtime.Composer

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.NewsCellKt

import kotlin.jvm.functions.Function4

class NewsImageErrorPlaceholder: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        error: AsyncImagePainter.State.Error,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NewsCellKt.showImagePlaceholder(null, composer, 0, 1)
        }
    }

    companion object {
        /**
         * Holding no state, a single shared instance can serve every failed image.
         */
        @JvmField
        val INSTANCE = NewsImageErrorPlaceholder()
    }
}
