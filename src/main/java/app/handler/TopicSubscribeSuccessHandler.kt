/*
 * Runs as the success side of a subscribe fold, before EitherContinuationCallback resumes the
 * caller.
 */
package app.handler

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import timber.log.Timber

// Logs a successful subscription and caches the subscribed topics on the handler.
class TopicSubscribeSuccessHandler(val handler: OblazoHandlerImpl, val topics: List<Topic>) :
    Function1<List<Topic>, Unit> {
    override fun invoke(subscribedTopics: List<Topic>) {
        // Logs the requested topics, not the list the call returned.
        val signature: String =
            "[OblazoHandler] subscribeTopics: Success subscribe topics " +
                topics.joinToString(transform = TopicCodeFormatter)
        Timber.d(signature)
        synchronized(handler) {
            // Replaces the whole cache under the handler's lock; duplicates collapse in the set.
            handler.cachedTopics = subscribedTopics.toSet()
        }
    }
}
