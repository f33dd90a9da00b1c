/*
 * Each call returns the string at counter modulo size and then increments the shared counter, so a
 * size of 3 gives indices 0, 1, 2, 0.
 */
package ui.preview

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum_androidKt
import kotlin.jvm.internal.Ref

internal class LoremIpsumSupplier(private val counter: Ref.IntRef, private val size: Int): () -> String {

    override fun invoke(): String {
        return LoremIpsum_androidKt.a[this.counter.element++ % this.size] as String
    }
}
