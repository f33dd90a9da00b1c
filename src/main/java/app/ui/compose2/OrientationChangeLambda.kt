/*
 * Calls onChange when the configuration's orientation disagrees with orientationState; it never
 * writes the state itself.
 */
package app.ui.compose2

import android.content.res.Configuration
import androidx.compose.runtime.MutableState

class OrientationChangeLambda(
    private val configuration: Configuration,
    private val onChange: (Boolean) -> Unit,
    private val orientationState: MutableState<Boolean>
) {
    operator fun invoke(it: Int) {
        // Landscape while false calls onChange(true), portrait while true calls onChange(false);
        // other cases do nothing.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !orientationState.value) {
            onChange(true)
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && orientationState.value) {
            onChange(false)
        }
    }
}
