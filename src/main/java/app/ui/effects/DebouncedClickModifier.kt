/*
 * Wraps a modifier so that clicks reach onClick only after a minimum gap in milliseconds since the
 * last accepted click, with the last click time remembered across recompositions.
 */
package app.ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class DebouncedClickModifier(private val onClick: () -> Unit, private val clickSafeRange: Long) {

    fun debounce(modifier: Modifier): Modifier = modifier.composed {
        // Starting at 0 lets the first click through, since the current epoch time is far larger
        // than any usual gap.
        val lastClickTimeState = remember { mutableLongStateOf(0) }
        // Forwards the click only when clickSafeRange has passed since the last accepted one
        val onClickLambda: () -> Unit = {
            val now = System.currentTimeMillis()
            if (now - lastClickTimeState.longValue >= clickSafeRange) {
                lastClickTimeState.longValue = now
                onClick()
            }
        }
        val onClickSafe: () -> Unit = remember(onClickLambda) {
            { onClickLambda() }
        }
        clickable(onClick = onClickSafe)
    }
}
