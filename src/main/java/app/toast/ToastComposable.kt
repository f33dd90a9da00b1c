/*
 * Bundles a toast's settings into one callable object and passes all of them, unchanged, to the
 * SDK Toast composable.
 */
package app.toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.toast.Toast
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties

/**
 * onDismiss takes no argument and onToBeDismiss takes a Boolean. These match the callback shapes
 * read by ObserveVisibilityEffect and by AnimatedToastContent's progressState.
 */
internal class ToastComposable(
    private val modifier: Modifier,
    private val tag: String,
    private val properties: ToastProperties,
    private val visible: Boolean,
    private val dismissible: Boolean,
    private val onDismiss: () -> Unit,
    private val onToBeDismiss: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        //region Rendering
        Toast(
            modifier = modifier,
            tag = tag,
            properties = properties,
            visible = visible,
            dismissible = dismissible,
            onDismiss = onDismiss,
            onToBeDismiss = onToBeDismiss
        )
    }
}
