/*
 * Logs, at error level, a failed unsubscribe from specific topics: the requested topic codes
 * followed by the failure's message.
 */
package app.handler

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import timber.log.Timber

class UnsubscribeTopicsErrorLogger(private val topics: List<Topic>) : (OblazoFailure) -> Unit {
        override fun invoke(it: OblazoFailure) {
            // For topics with codes 3 and 7, the codes part reads "3, 7".
            Timber.e("[OblazoHandler] unSubscribeTopics: Error when unsubscribe from topics ${topics.joinToString(transform = TopicCodeMapper)} ${it.message}")
        }
    }
