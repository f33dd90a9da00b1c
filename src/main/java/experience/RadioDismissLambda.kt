/*
 * Posts RadioEvent.Dismiss on the view model's event bus; ExperienceCallbackFunction launches it
 * after running its dismiss callback.
 */
package experience

import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel

suspend fun radioDismissLambda(viewModel: ExperienceViewModel) {
    viewModel.eventBus.radioEvent(RadioEvent.Dismiss)
}
