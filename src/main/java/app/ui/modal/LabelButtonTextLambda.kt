/*
 * Holds the arguments of a LabelButton call that has no enabled flag, and replays it with the
 * Composer passed to invoke. Apart from that missing argument, it mirrors LabelButtonLambda field
 * for field.
 */
package app.ui.modal

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.button.ContentPadding
import com.dalnoren.mcclient.MyMadrid.ui.component.button.LabelButton
import com.lorneza.sdk.core.shared.model.UiText

/**
 * Recomposes the text-only [LabelButton] with its captured arguments.
 */
internal class LabelButtonTextLambda(
    private val modifier: Modifier,
    private val width: Int,
    private val label: UiText,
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
        // Sets bit 0 of changed, the Compose force flag, before updateChangedFlags so the callee
        // runs; defaults is forwarded as given.
        LabelButton(modifier, width, label, height, onClick, clickEnabled, interactionSource, position, composer, updateChangedFlags(changed or 1), defaults)
    }
}
