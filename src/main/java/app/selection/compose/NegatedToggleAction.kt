/*
 * Reports the inverse of the captured checked flag, so true becomes false.
 */
package app.selection.compose

internal class NegatedToggleAction(
    private val checked: Boolean,
    private val onValueChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChange(!checked)
    }
}
