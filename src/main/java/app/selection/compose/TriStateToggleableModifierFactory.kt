/*
 * Builds a triStateToggleable Modifier during composition, using the same sequence of outer group,
 * optional trace, inner remembered interaction source and indication lookup as the two-state
 * factory. Unlike toggleable, the click callback receives no value, so the code that supplies
 * onClick must compute the next ToggleableState itself. For example, it decides whether
 * Indeterminate moves to On or to Off.
 */
package app.selection.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

/**
 * Composed factory for a tri-state toggleable modifier; the receiver modifier is ignored and
 * the result is built on a fresh [Modifier] with a remembered interaction source.
 */
internal class TriStateToggleableModifierFactory(
    private val toggleableState: ToggleableState,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The outer group opened here is closed last, after any trace section has ended, and its
        // key also tags the trace event.
        composer.startReplaceableGroup(-1808118329)
        if (isTraceInProgress()) {
            traceEventStart(
                -1808118329,
                changed,
                -1,
                "androidx.compose.foundation.selection.triStateToggleable.<anonymous> (Toggleable.kt:163)"
            )
        }
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // A slot that is still Composer.Empty has never been written, so a new source is created
        // and stored once, then reused.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val indication = composer.consume(LocalIndication)
        // toggleableState drives both what is drawn and the semantics value, and onClick responds
        // to clicks only while enabled is true.
        val result = Modifier.triStateToggleable(
            state = toggleableState,
            interactionSource = interactionSource as MutableInteractionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
