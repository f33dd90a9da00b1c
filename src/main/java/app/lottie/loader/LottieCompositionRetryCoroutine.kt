/*
 * Suspending function object that builds a composition from the spec, the stored folders, the
 * extension and the cache key, and completes the result held by resultState with it. The first
 * attempt runs unless the result has already succeeded. Later attempts run only while onRetry,
 * given the failure count and last error, returns true.
 */
package app.lottie.loader

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.ensureLeadingPeriod
import com.airbnb.lottie.compose.ensureTrailingSlash
import com.airbnb.lottie.compose.lottieComposition
import kotlinx.coroutines.CoroutineScope

// Loads the composition into the result state, retrying after a failure for as long as onRetry allows it
class LottieCompositionRetryCoroutine(val onRetry: suspend (Int, Throwable) -> Boolean,
    val context: Context,
    val spec: LottieCompositionSpec,
    val imageFolder: String,
    val fontFolder: String,
    val extension: String,
    val cacheKey: String,
    val resultState: MutableState<LottieCompositionResultImpl>,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var retriesSoFar = 0
        var lastError: Throwable? = null

        // retriesSoFar == 0 skips onRetry before the first attempt, so lastError!! is reached only
        // after a catch has set it. Example: two failures, then onRetry(2, e) returns false and
        // the loop ends.
        while (!resultState.value.isSuccess && (retriesSoFar == 0 || onRetry(retriesSoFar, lastError!!))) {
            try {
                val composition =
                    lottieComposition(
                        context,
                        spec,
                        imageFolder.ensureTrailingSlash(),
                        fontFolder.ensureTrailingSlash(),
                        extension.ensureLeadingPeriod(),
                        cacheKey,
                    )
                // The loop re-checks isSuccess right after this, so a successful completion stops
                // further attempts.
                resultState.value.complete(composition)
            } catch (t: Throwable) {
                retriesSoFar++
                lastError = t
            }
        }

        // Reached when onRetry declines or the result was already complete; the isComplete check
        // keeps an already completed result from being completed again.
        if (!resultState.value.isComplete && lastError != null) {
            resultState.value.completeExceptionally(lastError)
        }
    }
}
