/*
 * Adapts an untyped callback into a typed Either handler that picks a fold pair by branch and ends
 * by resuming one suspended caller. Branch 1 passes a topic list to TopicsFilterCallback, which
 * may start a subscribe call whose result comes back here as branch 0.
 */
package app.handler

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import kotlin.coroutines.Continuation

/**
 * Folds the Either result of a topics request; [branch] selects the callbacks used.
 * Branches 0 and 2 log the outcome and then resume [continuation] with the result itself.
 */
class EitherContinuationCallback(
    val continuation: Continuation<Any?>,
    val topics: List<Topic>,
    val handler: OblazoHandlerImpl,
    val branch: Int,
) : Function1<Any?, Unit> {

    /**
     * Secondary constructor takes handler before topics; both orders build the same object.
     */
    constructor(
        continuation: Continuation<Any?>,
        handler: OblazoHandlerImpl,
        topics: List<Topic>,
        branch: Int,
    ) : this(continuation, topics, handler, branch)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Only the Either type itself is checked at runtime; its type arguments are erased, so
        // mismatched contents fail later.
        onResult(p1 as Either<OblazoFailure, List<Topic>>)
    }

    fun onResult(either: Either<OblazoFailure, List<Topic>>) {
        when (branch) {
            0 -> {
                either.fold(
                    TopicSubscribeErrorLogger(topics),
                    TopicSubscribeSuccessHandler(
                        handler = handler,
                        topics = topics,
                    )
                )
                // Resumes with the whole Either, not the unwrapped list, whichever side fold took.
                val result = Result.success(either)
                continuation.resumeWith(result)
            }
            1 -> {
                // Here the continuation is resumed inside the fold callbacks, so no resume
                // follows; the Right side may resume later, after a further call.
                either.fold(
                    FailureResumer(continuation),
                    TopicsFilterCallback(
                        handler = handler,
                        topics = topics,
                        continuation = continuation,
                    )
                )
            }
            2 -> {
                either.fold(
                    UnsubscribeTopicsErrorLogger(topics),
                    UnsubscribeTopicsSuccessHandler(
                        handler = handler,
                        topics = topics,
                    )
                )
                val result = Result.success(either)
                continuation.resumeWith(result)
            }
            else -> {
                // Any branch other than 0, 1 or 2, including negatives, lands here.
                either.fold(
                    LeftFailureContinuation(continuation),
                    UnsubscribeFilteredTopicsAction(
                        handler = handler,
                        topics = topics,
                        continuation = continuation,
                    )
                )
            }
        }
    }
}
