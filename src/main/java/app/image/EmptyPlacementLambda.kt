package app.image

import androidx.compose.ui.layout.Placeable

/**
 * Placement block that places nothing.
 */
object EmptyPlacementLambda : (Placeable.PlacementScope) -> Unit {
	/**
	 * Placing no child leaves every measured child undrawn while the layout keeps its reported
	 * size.
	 */
	override fun invoke(scope: Placeable.PlacementScope) = Unit
}
