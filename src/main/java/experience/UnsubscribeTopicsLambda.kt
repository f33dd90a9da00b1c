/*
 * Unsubscribes the given topics through the view model's oblazoHandler and ignores whatever that
 * call returns.
 */
package experience

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopic

suspend fun unsubscribeTopicsLambda(viewModel: ExperienceViewModel, topics: List<OblazoTopic>) {
    viewModel.oblazoHandler.unSubscribeTopics(topics)
}
