package util.stream

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier

/**
 * A wrapper for a [Sequence] that provides a [Spliterator].
 *
 * @property sequence The sequence to wrap.
 */
internal class SequenceSpliteratorSupplier(private val sequence: Sequence<Any?>): Supplier<Spliterator<Any?>> {

    override fun get(): Spliterator<Any?> {
        // The size is reported as unknown; 16 is Spliterator.ORDERED, keeping the sequence order.
        return Spliterators.spliteratorUnknownSize(this.sequence.iterator(), Spliterator.ORDERED)
    }
}
