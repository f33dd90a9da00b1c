package app.handler

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import timber.log.Timber

// Logs a failed subscription together with the codes of the requested topics.
class TopicSubscribeErrorLogger(val topics: List<Topic>) :
    Function1<OblazoFailure, Unit> {
    override fun invoke(failure: OblazoFailure) {
        // Codes are joined with the default ", " separator. For example, topics with codes 3 and 7
        // give "3, 7" followed by the failure message.
        val signature: String =
            "[OblazoHandler] subscribeTopics: Error when subscribe from topics " +
                topics.joinToString(transform = TopicCodeStringifier) + " " + failure.message
        Timber.e(signature)
    }
}
