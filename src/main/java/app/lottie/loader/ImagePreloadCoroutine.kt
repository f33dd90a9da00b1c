package app.lottie.loader

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeDecodeBase64Image
import com.airbnb.lottie.compose.maybeLoadImageFromAsset
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares every image asset of a [LottieComposition]: decodes Base64 images and loads images
 * from the asset folder.
 */
class ImagePreloadCoroutine(
    val context: Context,
    val composition: LottieComposition,
    val imageAssetFolder: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Images are handled one at a time, with the Base64 step before the asset-folder step. An
        // empty image map does nothing.
        composition.images.values.forEach {
            it.maybeDecodeBase64Image()
            context.maybeLoadImageFromAsset(it, imageAssetFolder)
        }
    }
}
