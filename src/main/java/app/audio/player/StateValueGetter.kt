/*
 * Reads a State through a no-argument function whose kind picks the result: a value from
 * audioWaveFormLambda1, the value cast to LoadState, Boolean or ImmutableList, or whether a held
 * collection is non-empty.
 */
package app.audio.player

import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.audioWaveFormLambda1
import com.lorneza.sdk.core.ui.model.LoadState

import kotlinx.collections.immutable.ImmutableList

internal class StateValueGetter(
    private val state: State<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> audioWaveFormLambda1(state)
            1 -> state.value as LoadState
            2 -> state.value as Boolean
            3 -> state.value as ImmutableList<*>
            else -> {
                // Kinds above 3 give true only for a non-empty collection, so an empty list gives
                // false.
                val value = state.value
                val list = value as Collection<*>
                list.isNotEmpty()
            }
        }
    }
}
