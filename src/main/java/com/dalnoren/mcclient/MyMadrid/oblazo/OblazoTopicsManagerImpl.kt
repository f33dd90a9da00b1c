/*
 * Subscribes and unsubscribes push topics through OblazoPush, sending only codes that appear among
 * the visible topics the library lists. Every operation first goes through getAllTopics, which
 * serves the cached list or fetches and stores one. After a subscription change completes, the
 * cache is cleared so a later read refetches current subscribed flags.
 */
package com.dalnoren.mcclient.MyMadrid.oblazo

import android.content.Context
import com.oblazo.android.push.OblazoPush
import com.oblazo.android.push.callbacks.TopicsCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.models.Topic

class OblazoTopicsManagerImpl(private val context: Context) : OblazoTopicsManager {

    /**
     * Empty means not loaded, so an empty fetched list is refetched on every call.
     */
    private var topics = emptyList<Topic>()

    override fun subscribeTopics(topics: List<OblazoTopic>, callback: (() -> Unit)?) {
        getAllTopics { allTopics ->
            val filteredTopics = filterTopics(topics, allTopics)
            OblazoPush.topicsSubscribe(
                context,
                filteredTopics.map { it.code }.toTypedArray(),
                TopicsCallback {
                    // Runs on success and failure alike, forcing the next call to fetch fresh
                    // subscribed states.
                    this.topics = emptyList()
                    callback?.invoke()
                }
            )
        }
    }

    override fun unSubscribeTopics(topics: List<OblazoTopic>, callback: (()-> Unit)?) {
        getAllTopics { allTopics ->
            val filteredTopics = filterTopics(topics, allTopics)
            OblazoPush.topicsUnsubscribe(
                context,
                filteredTopics.map { it.code }.toTypedArray(),
                TopicsCallback{
                    this.topics = emptyList()
                    callback?.invoke()
                })
        }
    }

    // Keeps the topics whose code matches a user topic and that appear among the visible topics
    private fun filterTopics(userTopics: List<OblazoTopic>, allTopics: List<Topic>): List<Topic> {
        val topicCodes = userTopics.map { it.topicCode }
        val codesFiltered =
            allTopics.filter { it.isVisible }.map { it.code }.intersect(topicCodes).toList()
        // Returns full Topic objects in allTopics order; e.g. user codes [a, b] against visible
        // codes [b, c] yields only topic b.
        return allTopics.filter { codesFiltered.contains(it.code) }
    }

    // Uses the cached list when available, otherwise fetches and caches it
    private fun getAllTopics(callback: (List<Topic>) -> Unit) {
        if (topics.isNotEmpty()) {
            callback(topics)
        } else {
            OblazoPush.topicsList(
                context,
                TopicsCallback { topics ->
                    this.topics = topics
                    callback(topics)
                }
            )
        }
    }

    /**
     * Reports topics whose subscribed flag is set, possibly from the cached list.
     */
    override fun subscribeTopics(callback: (List<Topic>) -> Unit) {
        getAllTopics { allTopics ->
            val subscribeTopics = allTopics.filter { it.subscribed }
            callback(subscribeTopics)
        }
    }

    /**
     * A failure or null response is passed on as an empty list, so the wrapped lambda runs on both
     * outcomes.
     */
    private fun TopicsCallback(callback: (List<Topic>) -> Unit = { }) =
        object : TopicsCallback() {
            override fun onSuccess(response: Array<Topic>?) {
                callback(response?.toList().orEmpty())
            }

            override fun onFail(error: ErrorModel) {
                callback(emptyList())
            }

        }
}
