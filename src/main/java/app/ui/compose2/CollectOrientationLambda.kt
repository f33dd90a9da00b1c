/*
 * Watches the configuration's orientation and, while full-screen state is true, hands each value
 * to OrientationChangeLambda, which may call onChange.
 */
package app.ui.compose2

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class CollectOrientationLambda(
    private val configuration: Configuration,
    private val fullScreenState: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit,
    private val orientationState: MutableState<Boolean>
) {
    /**
     * Never returns on its own; fullScreenState is read at each emission, so values arriving
     * outside full screen are dropped.
     */
    suspend operator fun invoke() {
        snapshotFlow { configuration.orientation }
            .filter { fullScreenState.value }
            .collectLatest { OrientationChangeLambda(configuration, onChange, orientationState)(it) }
    }
}
