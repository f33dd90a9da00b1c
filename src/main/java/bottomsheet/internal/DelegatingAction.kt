/*
 * Private helpers for a bottom sheet and a dialog. They store freshly loaded properties into the
 * sheet state, start an exit animation by setting a transition target to false before calling the
 * dismiss callback, build a configuration from theme and language, and clear focus and the soft
 * keyboard.
 */
package bottomsheet.internal

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties
import com.lorneza.sdk.core.ui.util.ConfigurationState

@Suppress("VariableNaming")
private fun loadProperties(
    bottomSheetState: BottomSheetState,
    onLoadProperties: () -> BottomSheetProperties
) {
    bottomSheetState.properties = onLoadProperties()
}

@Suppress("VariableNaming")
private fun dismissDialog(
    animVisibleState: MutableTransitionState<Boolean>,
    properties: DialogProperties
) {
    animVisibleState.targetState = false
    properties.onDismiss()
}

@Suppress("VariableNaming")
private fun dismissAnimated(
    animVisibleState: MutableTransitionState<Boolean>,
    currentOnToBeDismiss: State<(Boolean) -> Unit>
) {
    animVisibleState.targetState = false
    // The State is read at call time, so the latest callback is the one invoked, and it is passed
    // true.
    currentOnToBeDismiss.value.invoke(true)
}

@Suppress("VariableNaming")
private fun createConfigurationState(
    theme: Theme,
    language: Language
): ConfigurationState = ConfigurationState(theme, language)

@Suppress("VariableNaming")
private fun delegatingAction(
    focus: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    focus.clearFocus()
    // The keyboard controller may be null, and then only focus is cleared.
    keyboardController?.hide()
}
