/*
 * Restart lambda: branch zero calls the app's RememberLaunchedEffect, and any other branch calls
 * the SDK one, each with the same key and block.
 */
package app.async

import androidx.compose.runtime.updateChangedFlags
import com.dalnoren.mcclient.MyMadrid.ui.util.RememberLaunchedEffect
import kotlinx.coroutines.CoroutineScope

class RememberLaunchedEffectLambda(private val branch: Int, private val key: Any?, private val block: suspend CoroutineScope.() -> Unit, private val changed: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed1: Int) {
        when (branch) {
            // The incoming changed1 is ignored. Instead, the captured mask with bit 1 set is
            // passed through updateChangedFlags.
            0 -> RememberLaunchedEffect(key, block, composer, updateChangedFlags(changed or 0b0001))
            else -> com.lorneza.sdk.core.ui.util.RememberLaunchedEffect(key, block, composer, updateChangedFlags(changed or 0b0001))
        }
    }
}
