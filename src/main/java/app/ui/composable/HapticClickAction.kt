/*
 * Wraps a click so that the view first plays haptic feedback and then runs onClick: caseId 0 uses
 * the virtual-key haptic, and any other value uses the confirm haptic.
 */
package app.ui.composable

import android.view.View
import com.dalnoren.mcclient.MyMadrid.ui.util.confirmHaptic
import com.dalnoren.mcclient.MyMadrid.ui.util.virtualKeyHaptic

class HapticClickAction(private val view: View, private val caseId: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                view.virtualKeyHaptic()
                onClick()
            }
            else -> {
                view.confirmHaptic()
                onClick()
            }
        }
    }
}
