/*
 * Places a measured child at the origin of its layout. Kinds 0 and 1 use absolute place, and any
 * other kind uses placeRelative, which mirrors the x offset in right-to-left layouts.
 */
package app.ui.composable

import androidx.compose.ui.layout.Placeable

class PlacementAdapter(
    private val kind: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0 -> with(scope) { placeable.place(0, 0) }
            1 -> with(scope) { placeable.place(0, 0) }
            else -> with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
