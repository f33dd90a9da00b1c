/*
 * Draws RootView over the whole screen, with a modifier built by NoRippleClickableModifier from
 * the focus manager and the shared processingPress state, followed by padding for the on-screen
 * keyboard.
 */
package app.ui.config

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootView
import com.dalnoren.mcclient.MyMadrid.ui.view.NoRippleClickableModifier

@Composable
internal fun AppViewContent(
    processingPress: MutableState<Boolean>
) {
    // Taken from the composition local and handed to the modifier factory below.
    val imeKeyboardManager = LocalFocusManager.current
    RootView(
        modifier = Modifier
            .fillMaxSize()
            .composed {
                NoRippleClickableModifier(true, imeKeyboardManager, processingPress)(this)
            }
            .imePadding()
    )
}
