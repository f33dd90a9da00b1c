/*
 * Builds a selectable Modifier during composition while keeping one MutableInteractionSource
 * across recompositions. invoke opens an outer replaceable group and starts a trace section when
 * tracing is on. It then reads or creates the source in an inner group, reads the current
 * indication and builds the modifier from the captured values. Finally it ends the trace and the
 * outer group in reverse order, so each start is matched by its end.
 */
package app.selection.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Composed factory for a selectable modifier; the receiver modifier is ignored and the
 * result is built on a fresh [Modifier] with a remembered interaction source.
 */
internal class AudioTrackBlock(
    private val selected: Boolean,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The same key opens the group and tags the trace event, and this group must be closed
        // before the method returns.
        composer.startReplaceableGroup(-2124609672)
        if (isTraceInProgress()) {
            traceEventStart(
                -2124609672,
                changed,
                -1,
                "androidx.compose.foundation.selection.selectable.<anonymous> (Selectable.kt:68)",
            )
        }
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // Composer.Empty means the slot was never written, so the source is created on first
        // composition and the stored one is reused afterwards.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        // Reading LocalIndication here ties the result to the indication provided nearest to this
        // point in the tree.
        val indication = composer.consume(LocalIndication)
        val result = Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource as MutableInteractionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
