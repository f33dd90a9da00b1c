package experience

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel

/**
 * The result of unSubscribeTopics is discarded, so callers see no outcome.
 */
suspend fun unsubscribeTopicsLambda(viewModel: ExperienceViewModel, topics: List<String>) {
    viewModel.oblazoHandler.unSubscribeTopics(topics)
}
