package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType

/**
 *  Handles the action for a Dialog overlay based on the button index.
 *
 * @param type The OverlayType.Dialog instance.
 * @param result A callback function that is invoked with the result of the action (true for main action, false for secondary action).
 * @param index The index of the button clicked (0 for main action, any other value for secondary action).
 */
class DialogButtonHandler(
    private val type: OverlayType.Dialog,
    private val result: (Boolean) -> Unit,
    private val index: Int,
) : (() -> Unit) -> Unit {
    override fun invoke(
        dismiss: () -> Unit,
    ) = when (index) {
            // Only index 0 runs the main action; every other index, negatives included, runs the
            // secondary action.
            0 -> {
                // The button's onClick receives dismiss and runs before result is reported.
                type.properties.mainActionProperties.onClick.invoke(dismiss)
                result(true)
            }

            else -> {
                type.properties.secondaryActionProperties?.onClick?.invoke(dismiss)
                result(false)
            }
        }
}
