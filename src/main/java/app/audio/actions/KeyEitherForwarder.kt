/*
 * Collector that ends the keyed query flow; sends each Either into the given producer scope's
 * channel.
 */
package app.audio.actions

import com.lorneza.sdk.core.data.network.Either
import kotlinx.coroutines.channels.ProducerScope

internal class KeyEitherForwarder(private val scope: ProducerScope<Either<*, *>>) : suspend (Either<*, *>) -> Unit {
    override suspend fun invoke(item: Either<*, *>) {
        scope.send(item)
    }
}
