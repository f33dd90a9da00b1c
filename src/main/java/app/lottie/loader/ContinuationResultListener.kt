package app.lottie.loader

import com.airbnb.lottie.LottieListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] unless it has already completed: with the received value when [mode] is 0,
 * otherwise with the received throwable as a failure.
 */
class ContinuationResultListener(
    val continuation: CancellableContinuation<Any?>,
    val mode: Int
) : LottieListener<Any?> {
    override fun onResult(result: Any?) {
        when (mode) {
            0 -> {
                // Resuming a continuation a second time throws, so a result that arrives after
                // completion or cancellation is dropped.
                if (continuation.isCompleted) return
                continuation.resume(result)
            }

            else -> {
                // A non-zero mode expects a Throwable, and any other result fails this cast.
                val error = result as Throwable
                if (continuation.isCompleted) return
                continuation.resumeWithException(error)
            }
        }
    }
}
