package app.ui.compose2

import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider

// Invokes the callback with the fixed value selected by kind
class ClickDispatcher(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 3 map to fixed values. Any other kind, negatives included, passes APPLE.
        when (kind) {
            0 -> callback(false)
            1 -> callback("num_member")
            2 -> callback("num_madridista")
            3 -> callback(OAuthProvider.GOOGLE)
            else -> callback(OAuthProvider.APPLE)
        }
    }
}
