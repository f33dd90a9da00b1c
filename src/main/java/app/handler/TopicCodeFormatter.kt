/*
 * Turns a topic into its code's string form for joined log messages.
 */
package app.handler

import com.oblazo.android.push.models.Topic

object TopicCodeFormatter : Function1<Topic, String> {
    override fun invoke(topic: Topic): String {
        return topic.code.toString()
    }
}
