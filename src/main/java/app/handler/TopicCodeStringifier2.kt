/*
 * Gives a topic's code as text, for joining topic lists in messages.
 */
package app.handler

import com.oblazo.android.push.models.Topic

object TopicCodeStringifier2 : (Topic) -> String {
        override fun invoke(it: Topic) = "${it.code}"
    }
