/*
 * Unsubscribes from the subset of topics that the handler selects from the requested topics and
 * the received list, then resumes the waiting coroutine with the outcome.
 */
package app.handler

import com.oblazo.android.push.OblazoPush
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnsubscribeFilteredTopicsAction(
    private val handler: OblazoHandlerImpl,
    private val topics: List<Topic>,
    private val continuation: Continuation<Either<OblazoFailure, List<Topic>>>
) : (List<Topic>) -> Unit {
        override fun invoke(topicList: List<Topic>) {
            // The selected codes decide whether the push service is called at all.
            val codes = handler.filterTopics(topics, topicList, true)
            // With nothing to unsubscribe, the coroutine resumes at once with an empty success, so
            // the caller is never left waiting.
            if (codes.isEmpty()) {
                continuation.resume(Either.Right(emptyList()))
            } else {
                // The continuation is handed on, so this path resumes it only through the
                // callback.
                OblazoPush.topicsUnsubscribe(
                    handler.context,
                    codes.toTypedArray(),
                    handler.topicsCallback(EitherContinuationCallback(continuation, codes, handler, 2))
                )
            }
        }
    }
