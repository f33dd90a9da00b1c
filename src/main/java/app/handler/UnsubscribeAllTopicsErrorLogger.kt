/*
 * Logs, at error level, a failed unsubscribe from all topics along with the failure's message.
 */
package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import timber.log.Timber

object UnsubscribeAllTopicsErrorLogger : (OblazoFailure) -> Unit {
        override fun invoke(it: OblazoFailure) {
            Timber.e("[OblazoHandler] unSubscribeAllTopics: Error when unsubscribe from all topics ${it.message}")
        }
    }
