/*
 * Gives a topic's code as text, for joining topic lists in logs.
 */
package app.handler

import com.oblazo.android.push.models.Topic

object TopicCodeMapper : (Topic) -> String {
        override fun invoke(it: Topic) = "${it.code}"
    }
