/*
 * Runs one of five actions on its single argument, picked by switchingId, and returns the result
 * as Any. Each branch casts the argument to the type it needs and uses the captured string as an
 * id filter, a content description, a media URI, a route fragment or a hide-event tag. An argument
 * of any other type throws ClassCastException. Ids above 3 return a Boolean: whether the argument
 * is an OverlayEventAction.Hide whose tag equals the captured string.
 */
package app.audio.actions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import androidx.navigation.NavBackStackEntry

import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

import io.realm.RealmQuery

/**
 * Single-argument lambdas sharing one captured string; [switchingId] selects the behaviour.
 */
class DispatchPredicate(private val value: String, private val switchingId: Int) : (Any) -> Any {
	override fun invoke(argument: Any): Any {
		return when (switchingId) {
			// Returns the same query with an equality condition on its "id" field, so the caller
			// can keep chaining.
			0 -> (argument as RealmQuery<*>).equalTo("id", value)
			1 -> {
				val sem = argument as SemanticsPropertyReceiver
				sem.testTag = "filter_item_summary_tag"
				sem.contentDescription = value
				// Setter branches return Unit so that every branch still yields an Any.
				Unit
			}
			2 -> {
				(argument as PlayerView).player?.setMediaItem(MediaItem.fromUri(value))
				Unit
			}
			3 -> {
				argument as AnimatedContentTransitionScope<*>
				val targetRoute = (argument.targetState as NavBackStackEntry).destination.route
				// A zero-length fade makes the outgoing screen disappear at once.
				val removeRouteAnimation = fadeOut(animationSpec = androidx.compose.animation.core.tween(0))
				// For example, value "player" with route "home/player" gives a 2000 ms fade, while
				// a null route or "home" gives the instant fade.
				if (targetRoute != null && targetRoute.contains(value)) fadeOut(animationSpec = tween(durationMillis = 2000))
				else removeRouteAnimation
			}
			else -> argument as OverlayEventAction is OverlayEventAction.Hide && value == (argument as OverlayEventAction.Hide).tag
		}
	}
}
