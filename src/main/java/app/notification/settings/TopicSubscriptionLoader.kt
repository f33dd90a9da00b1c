/*
 * Wraps the WOMAN squad's topic codes in OblazoTopicCode and passes them to the view model's topic
 * status change.
 */
package app.notification.settings

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopicCode
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel

class TopicSubscriptionLoader(
    private val topicsByLegacyId: Map<String?, List<Topic>>,
    private val viewModel: NotificationsViewModel
) {
    suspend fun load() {
        // A missing group gives an empty list; a null code becomes an empty string.
        val topics = topicsByLegacyId[Squad.WOMAN.legacyId].orEmpty().map {
            OblazoTopicCode(it.code.orEmpty())
        }
        viewModel.changeTopicItemStatus(1, 1, topics)
    }
}
