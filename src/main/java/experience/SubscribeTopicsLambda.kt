/*
 * Subscribes to the given topics through oblazoHandler and folds the result: the first branch,
 * ExperienceCallbackFunction kind 1, shows an error message, and the second is a LambdaDispatcher
 * holding onDismiss and onFailure.
 */
package experience

import app.audio.actions.LambdaDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import com.lorneza.sdk.core.data.network.fold
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopic

suspend fun subscribeTopicsLambda(viewModel: ExperienceViewModel, topics: List<OblazoTopic>, onDismiss: () -> Any, onFailure: (Any) -> Any) {
    viewModel.oblazoHandler.subscribeTopics(topics).fold(
        ExperienceCallbackFunction(viewModel, 1),
        LambdaDispatcher(
            onDismiss,
            onFailure,
            25
        )
    )
}
