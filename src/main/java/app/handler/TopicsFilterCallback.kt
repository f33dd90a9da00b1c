/*
 * Runs as the success side of branch 1 in EitherContinuationCallback, receiving every topic from
 * that call's Right value.
 */
package app.handler

import com.oblazo.android.push.OblazoPush
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.lorneza.sdk.core.data.network.Either
import kotlin.coroutines.Continuation

// Subscribes to the requested topics found among all topics; with none to subscribe,
// resumes at once with an empty Either.Right.
class TopicsFilterCallback(
    val handler: OblazoHandlerImpl,
    val topics: List<Topic>,
    val continuation: Continuation<Any?>,
) : Function1<List<Topic>, Unit> {
    override fun invoke(allTopics: List<Topic>) {
        val list = handler.filterTopics(topics, allTopics, false)
        if (list.isEmpty()) {
            val continuation = this.continuation
            // Resumes with Either.Right of an empty list, the same shape branch 0 would deliver.
            val result = Result.success(Either.Right(emptyList<Topic>()))
            continuation.resumeWith(result)
        } else {
            val context = handler.context
            val arr = list.toTypedArray()
            // Branch 0 receives only the filtered list, so its logs and cache cover just these
            // topics, and it resumes the same continuation.
            val topicsCallbackHanding = handler.topicsCallback(
                EitherContinuationCallback(continuation, list, handler, 0)
            )
            OblazoPush.topicsSubscribe(context, arr, topicsCallbackHanding)
        }
    }
}
