/*
 * Builds a clickable modifier whose click runs the action through an event cutter, with the
 * ambient indication and an interaction source of its own. composed gives each modified element
 * its own remembered state.
 */
package app.compose.click

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

import com.lorneza.sdk.core.ui.extension.MultipleEventsCutter
import com.lorneza.sdk.core.ui.extension.get

// Clicks go through a remembered MultipleEventsCutter so rapid repeats are dropped
internal fun Modifier.CutterClickableModifier(
	

	enabled: Boolean,

	label: String?, role: Role?, action: () -> Unit,

	) = composed {
	// Remembered, so the same cutter survives recompositions and keeps its state from one click to
	// the next.
	val multipleEventsCutter = remember { MultipleEventsCutter.get() }
	this.clickable(enabled = enabled, onClickLabel = label, role = role, interactionSource =
		remember {
			// Kept across recompositions so press and hover state belongs to this element and is
			// not reset by a recomposition.
			MutableInteractionSource()
		}, indication = LocalIndication.current, onClick =
		{ multipleEventsCutter.processEvent { action() } })
}
