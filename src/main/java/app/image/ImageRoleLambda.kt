package app.image

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Semantics block that sets the content description and the [Role.Image] role.
 */
class ImageRoleLambda(
	private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.contentDescription = contentDescription
		// The role is always set, so the node is announced as an image whatever the description
		// holds.
		receiver.role = Role.Image
	}
}
