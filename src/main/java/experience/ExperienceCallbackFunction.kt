/*
 * Adapts an ExperienceViewModel to a one-argument callback whose action is chosen by kind;
 * subscribeTopicsLambda uses kind 1 as the failure branch of a fold.
 */
package experience

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModelIntent

class ExperienceCallbackFunction(private val viewModel: ExperienceViewModel, private val kind: Int) : (Any?) -> Any {
    operator override fun invoke(argument: Any?): Any {
        // Kind 0 needs a Boolean, kind 1 an OblazoFailure and any other kind a no-argument
        // function; any other argument type throws ClassCastException.
        when (kind) {
            0 -> {
                viewModel.sendIntent(ExperienceViewModelIntent.OnDiscard(argument as Boolean))
            }
            1 -> {
                val failure = argument as OblazoFailure
                viewModel.showErrorMsg()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = argument as () -> Any
                onDismiss()
                viewModel.launchOnIO { radioDismissLambda(viewModel) }
            }
        }
        return Unit
    }
}
