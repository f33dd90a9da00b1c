/*
 * Runs as a suspend block: it takes the topics stored under the first squad's legacy id, wraps
 * each topic code, and passes the list to the view model's topic-status change.
 */
package app.notification.settings

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopicCode
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadFirstSquadTopicsAction(
    private val topicsBySquad: Map<String?, List<Topic>>,
    private val viewModel: NotificationsViewModel,
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If the map has no entry for that id, an empty list is still passed on, and a null topic
        // code is wrapped as an empty string.
        topicsBySquad[Squad.FIRST.legacyId].orEmpty().map {
            OblazoTopicCode(it.code.orEmpty())
        }.let {
            viewModel.changeTopicItemStatus(1, 0, it)
        }
    }
}
