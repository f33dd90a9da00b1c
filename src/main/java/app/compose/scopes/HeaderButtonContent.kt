/*
 * Renders a full-size label button as composable content. The modifier comes from the caller,
 * while the icon animation flag, the header progress and the click action come from fields set at
 * construction.
 */
package app.compose.scopes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.button.LabelButtonKt
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText

import kotlin.jvm.functions.Function3

class HeaderButtonContent(
    @JvmField val barIconState: MatchHeaderBarIconState,
    @JvmField val headerViewState: MatchHeaderViewState,
    @JvmField val onClick: () -> Unit,
): Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller passed no change bits for the modifier slot, the composer is asked
        // directly. The answer is stored as 4 for changed or 2 for unchanged, so the skip test
        // below can read it.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        // Skip when the modifier is unchanged and recomposition may be skipped
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The fifth argument is the header progress inverted: progress 0.25 gives 0.75, and a
            // fully collapsed header at 1 gives 0.
            LabelButtonKt.LabelButton_VRxQTpk(
                modifier.fillMaxSize(),
                2131886082,
                barIconState.animated,
                UiText.StringResource(2131951774),
                1f - headerViewState.progress,
                onClick,
                false,
                null,
                0L,
                composer,
                UiText.StringResource.`$stable` shl 9,
                448,
            )
        }
    }
}
