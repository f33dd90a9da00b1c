/*
 * Suspending function object that passes each font of the composition, with the stored folder and
 * extension, to maybeLoadTypefaceFromAssets.
 */
package app.lottie.loader

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeLoadTypefaceFromAssets
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the typeface of every font in [composition] from the assets.
 */
class FontPreloadCoroutine(
    val context: Context,
    val composition: LottieComposition,
    val fontAssetFolder: String,
    val fontExtension: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fonts are handled one after another in map order; with no fonts nothing is called.
        composition.fonts.values.forEach { font ->
            context.maybeLoadTypefaceFromAssets(font, fontAssetFolder, fontExtension)
        }
    }
}
