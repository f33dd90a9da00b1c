package app.audio.player

/**
 * Click callback that forwards to [onClick]; [kind] tells its call sites apart.
 */
class ClickDelegateLambda(
    val kind: Int,
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Both branches call onClick, so kind never changes what runs.
        when (kind) {
            0 -> onClick()
            else -> onClick()
        }
    }
}
