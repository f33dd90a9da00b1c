/*
 * Same mapping as TopicCodeFormatter; the subscribe error log joins codes with it.
 */
package app.handler

import com.oblazo.android.push.models.Topic

object TopicCodeStringifier : Function1<Topic, String> {
    override fun invoke(topic: Topic): String {
        return topic.code.toString()
    }
}
