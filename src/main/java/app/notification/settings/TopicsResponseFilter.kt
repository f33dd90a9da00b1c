/*
 * Checks a topic-list response against the requested topics. It keeps the entries that have a
 * requested code and are subscribed, then either shows an error or marks one item with the
 * requested status.
 */
package app.notification.settings

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopic
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel

class TopicsResponseFilter(
    private val enabled: Boolean,
    private val topics: List<OblazoTopic>,
    private val viewModel: NotificationsViewModel,
    private val sectionIndex: Int,
    private val itemIndex: Int,
): (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = (response as List<*>).filter {
        // A response element that is not a Topic throws, and matching uses the topic code alone.
        val topicFrom = it as Topic
        this.topics.firstOrNull { it.topicCode == topicFrom.code } != null && topicFrom.subscribed
    }.let {
        val listOfTopicsSuscribed = it
        // Enabling needs every requested topic subscribed; disabling needs none left subscribed.
        if (enabled && listOfTopicsSuscribed.size != this.topics.size || !enabled && listOfTopicsSuscribed.isNotEmpty()) {
            // For example, enabling three topics when only two come back subscribed gives 2 != 3,
            // so the error is shown and the state is left unchanged.
            viewModel.showErrorMsg()
        } else {
            // On success, only the item at sectionIndex and itemIndex changes.
            viewModel.viewModelState.update(
                UpdateItemStatusAction(
                    sectionIndex,
                    itemIndex,
                    enabled
                )
            )
        }
    }
}
