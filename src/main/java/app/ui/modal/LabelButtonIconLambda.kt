/*
 * Holds every argument of a ClickableLabelBox call so the call can be replayed later with
 * whichever Composer invoke receives. invoke forwards the arguments in the order the constructor
 * lists them, then appends the Composer and the flags.
 */
package app.ui.modal

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.button.ClickableLabelBox
import com.dalnoren.mcclient.MyMadrid.ui.component.button.ContentPadding

/**
 * Recomposes [ClickableLabelBox] with its captured icon and label content.
 */
internal class LabelButtonIconLambda(
    private val modifier: Modifier,
    private val icon: (Composer, Int) -> Unit,
    private val label: (Composer, Int) -> Unit,
    private val height: Float,
    private val onClick: () -> Unit,
    private val clickEnabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val position: Long,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, recomposeFlags: Int) {
        val spacing = ContentPadding
        // Sets bit 0 of changed, the Compose force flag, before updateChangedFlags; for example 2
        // becomes 3. defaults is forwarded as given.
        ClickableLabelBox(modifier, icon, label, height, onClick, clickEnabled, interactionSource, position, composer, updateChangedFlags(changed or 1), defaults)
    }
}
