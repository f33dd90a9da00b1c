/*
 * On a successful unsubscribe from all topics, logs success and replaces the handler's cached
 * topics with the received list.
 */
package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.oblazo.android.push.models.Topic
import timber.log.Timber

class UnsubscribeAllTopicsSuccessHandler(private val handler: OblazoHandlerImpl) : (List<Topic>) -> Unit {
        override fun invoke(it: List<Topic>) {
            Timber.d("[OblazoHandler] unSubscribeAllTopics: Success")
            // Locking on the handler means any other code that also locks on it never sees the
            // cache mid-replacement.
            synchronized(handler) {
                handler.cachedTopics = it.toSet()
            }
        }
    }
