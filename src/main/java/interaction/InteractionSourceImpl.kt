/*
 * Implements MutableInteractionSource on one shared flow that both emit and tryEmit feed.
 */
package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class InteractionSourceImpl : MutableInteractionSource {

    /**
     * Sixteen extra slots with DROP_OLDEST mean emit never suspends and tryEmit always returns
     * true; lagging collectors lose the oldest buffered interactions.
     */
    private val mutableInteractions: MutableSharedFlow<Interaction> =
        MutableSharedFlow(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val interactions: Flow<Interaction> = mutableInteractions

    override suspend fun emit(interaction: Interaction) {
        mutableInteractions.emit(interaction)
    }

    override fun tryEmit(interaction: Interaction): Boolean {
        return mutableInteractions.tryEmit(interaction)
    }
}
