/*
 * Builds a toggleable Modifier during composition, remembering one MutableInteractionSource in the
 * composer's slots so the same source is reused on every recomposition. invoke nests a remembered
 * inner group inside an outer group that also brackets an optional trace section. It passes
 * checked, enabled, role and onValueChange unchanged to toggleable, which on a click calls
 * onValueChange with the opposite of checked.
 */
package app.selection.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Composed factory for a toggleable modifier; the receiver modifier is ignored and the
 * result is built on a fresh [Modifier] with a remembered interaction source.
 */
internal class ToggleableModifierFactory(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val role: Role?,
    private val onValueChange: (Boolean) -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // changed is used only for tracing, and the outer group opened here is closed just before
        // the method returns.
        composer.startReplaceableGroup(290332169)
        if (isTraceInProgress()) {
            traceEventStart(
                290332169,
                changed,
                -1,
                "androidx.compose.foundation.selection.toggleable.<anonymous> (Toggleable.kt:66)"
            )
        }
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // First composition finds Composer.Empty and stores a new source, and later passes get
        // that stored instance back.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        // The indication is read after the inner group closes and reflects whatever
        // LocalIndication provides at this position in the tree.
        val indication = composer.consume(LocalIndication)
        val result = Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource as MutableInteractionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onValueChange = onValueChange
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
