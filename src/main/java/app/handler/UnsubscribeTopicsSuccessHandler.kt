/*
 * On a successful unsubscribe from specific topics, logs the requested codes and stores the
 * received list as the handler's cached topics.
 */
package app.handler

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import timber.log.Timber

class UnsubscribeTopicsSuccessHandler(private val handler: OblazoHandlerImpl, private val topics: List<Topic>) :
    (List<Topic>) -> Unit {
        override fun invoke(it: List<Topic>) {
            Timber.d(
                "[OblazoHandler] unSubscribeTopics: Success unsubscribe topics ${
                    topics.joinToString(transform = TopicCodeStringifier2)
                }"
            )
            // The cache becomes a set of the received topics, so duplicates collapse; it is
            // replaced under the handler's lock.
            synchronized(handler) {
                handler.cachedTopics = it.toSet()
            }
        }
    }
