/*
 * Contract for changing topic subscriptions and reading which remote topics are subscribed.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

import com.oblazo.android.push.models.Topic

interface OblazoTopicsManager {
    fun subscribeTopics(topics: List<OblazoTopic>, callback: (() -> Unit)? = null)
    fun unSubscribeTopics(topics: List<OblazoTopic>, callback: (() -> Unit)? = null)
    /**
     * This overload only reports currently subscribed topics.
     */
    fun subscribeTopics(callback: (List<Topic>) -> Unit)
}
