/*
 * Holds the arguments of one of three composables and replays that call when Compose invokes it
 * with a composer. The kind value picks the composable, and target and block are cast to the types
 * that composable expects.
 */
package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.content.MeasureContent
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderContainer
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.CheckIcon

// Re-runs one of the composables below with its captured arguments when its scope recomposes.
class ComposeAdapter(
    private val target: Any,
    private val enabled: Boolean,
    private val block: Any,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored. The stored changedFlags, with their lowest bit set,
     * go through updateChangedFlags, and defaultFlags pass through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 and 1 each map to one fixed composable, and any other value, including a
        // negative one, falls through to CheckIcon.
        when (kind) {
            // Kind 0 expects target to be a one-argument callback rather than a Modifier.
            0 -> MeasureContent(
                target as (Any?) -> Unit,
                enabled,
                block as @Composable () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )

            // Kind 1 and the fallback both take a Modifier target; the fallback's block is a plain
            // lambda, not a composable.
            1 -> MatchHeaderContainer(
                target as Modifier,
                enabled,
                block as @Composable () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )

            else -> CheckIcon(
                target as Modifier,
                enabled,
                block as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
