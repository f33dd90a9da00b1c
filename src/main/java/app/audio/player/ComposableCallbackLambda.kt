/*
 * Re-runs one of five single-callback composables, chosen by a fixed id, whenever the composer
 * calls it back with a composer and flags.
 */
package app.audio.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.CloseButton
import com.dalnoren.mcclient.MyMadrid.ui.consent.ConsentEffect
import com.dalnoren.mcclient.MyMadrid.ui.permission.RequestNotificationPermissionDialog
import com.dalnoren.mcclient.MyMadrid.ui.view.root.BadgeDialog
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuFooter

/**
 * Restart lambda for composables that take a single callback; [id] selects the composable
 * and [data] holds its changed flags.
 */
class ComposableCallbackLambda(
    val data: Int,
    val id: Int,
    val callback: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, param: Int) {
        // Ids 0 to 2 pick CloseButton, ConsentEffect and the notification permission dialog. Ids 3
        // and 4 both pick BadgeDialog, and every other id, negatives included, falls through to
        // MenuFooter.
        when (id) {
            // In every branch the param argument is ignored, and the stored flags get their lowest
            // bit set before updateChangedFlags; for example, data 4 becomes 5.
            0 -> CloseButton(callback, composer, updateChangedFlags(data or 1))
            1 -> ConsentEffect(callback, composer, updateChangedFlags(data or 1))
            2 -> RequestNotificationPermissionDialog(callback, composer, updateChangedFlags(data or 1))
            3, 4 -> BadgeDialog(callback, composer, updateChangedFlags(data or 1))
            else -> MenuFooter(callback, composer, updateChangedFlags(data or 1))
        }
    }
}
