/*
 * Returns the first value topicsProducerLambda sends for the squad; first() then cancels the flow,
 * which runs the producer's awaitClose block.
 */
package experience

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

suspend fun squadFlowLambda(viewModel: ExperienceViewModel, squad: Squad): Any {
    return callbackFlow<Any> { topicsProducerLambda(viewModel,squad) }.first()
}
