/*
 * Maps errors inside a two-argument suspend lambda. Ids 0 to 2 always throw, ids of 3 or more
 * never throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.audio.actions

import androidx.compose.material3.SliderState

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.InvalidEntityStateException

import kotlinx.coroutines.CompletableDeferred

/**
 * Two-argument suspend lambdas; [switchingId] selects the behaviour:
 * 0 to 2 map a flow error, 3 returns the deferred, 4 ends the slider gesture.
 */
class ErrorMappingSuspend private constructor(
	private val switchingId: Int,
	private val sliderState: SliderState?,
) : suspend (Any?, Any?) -> Any? {

	/**
	 * This constructor leaves sliderState null, so it must only be used with ids 0 to 3, since the
	 * else branch dereferences sliderState with !!.
	 */
	constructor(switchingId: Int) : this(switchingId, null)

	/**
	 * The id is fixed at 4 so that the slider branch is always the one chosen.
	 */
	constructor(sliderState: SliderState) : this(4, sliderState)

	override suspend fun invoke(first: Any?, second: Any?): Any? {
		return when(switchingId) {
			0, 1, 2 -> {
				// Only the second argument is read here, and it must be a Throwable.
				val payload = second as Throwable
				// An IllegalStateException is wrapped with itself as the payload, and any other
				// error is rethrown unchanged.
				throw when(payload) {
					is IllegalStateException -> InvalidEntityStateException(payload)
					else -> payload
				}
			}
			// The deferred is returned without being awaited or completed.
			3 -> first as CompletableDeferred<*>
			else -> {
				sliderState!!.gestureEndAction.invoke()
				Unit
			}
		}
	}
}
