package app.handler

import com.oblazo.android.push.OblazoPush
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Steps of unsubscribing from all topics, chosen by [mode]:
 * 0 handles the unsubscribe result and resumes with it,
 * 1 unsubscribes from every topic in the received list,
 * any other value handles the result of fetching all topics.
 */
@Suppress("UNCHECKED_CAST")
class UnsubscribeAllTopicsCallback(
    private val handler: OblazoHandlerImpl,
    private val continuation: Continuation<Either<OblazoFailure, List<Topic>>>,
    private val mode: Int = 1
) : (Any?) -> Unit {
    /**
     * Mode 0 reports the result and resumes with it unchanged. Other modes resume early only on
     * failure, and pass a successful topic list to a fresh mode-1 callback.
     */
    fun onResult(it: Either<OblazoFailure, List<Topic>>) {
        when (mode) {
            0 -> {
                it.fold(UnsubscribeAllTopicsErrorLogger, UnsubscribeAllTopicsSuccessHandler(handler))
                // Both Left and Right reach the caller, after the logging or caching above.
                continuation.resume(it)
            }
            else -> it.fold(LeftOnFailureResumer(continuation), UnsubscribeAllTopicsCallback(handler, continuation))
        }
    }

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> onResult(it as Either<OblazoFailure, List<Topic>>)
            1 -> {
                // An empty list still sends the unsubscribe, with an empty code array.
                val allTopics = it as List<Topic>
                val codes = allTopics.map { topic -> topic.code }
                // The mode-0 callback passed here resumes the continuation when the SDK answers,
                // so this branch does not resume it.
                OblazoPush.topicsUnsubscribe(
                    handler.context,
                    codes.toTypedArray(),
                    handler.topicsCallback(UnsubscribeAllTopicsCallback(handler, continuation, 0))
                )
            }
            else -> onResult(it as Either<OblazoFailure, List<Topic>>)
        }
    }
}
