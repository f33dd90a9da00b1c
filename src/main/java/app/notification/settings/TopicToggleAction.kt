package app.notification.settings

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel

/**
 * Click action of a squad topic toggle: kind 0 switches the first squad's topics, any other value
 * the women's squad's topics. The change runs on IO.
 */
class TopicToggleAction(
    private val viewModel: NotificationsViewModel,
    private val topicsByLegacyId: Map<String?, List<Topic>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.launchOnIO(LoadFirstSquadTopicsAction(topicsByLegacyId, viewModel))
            else -> viewModel.launchOnIO { TopicSubscriptionLoader(topicsByLegacyId, viewModel).load() }
        }
    }
}
