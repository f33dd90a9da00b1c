/*
 * Scrolls the stored web view back to the top over 400 ms and ignores the destination.
 */
package app.today.feed

import android.animation.ObjectAnimator
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.lorneza.sdk.core.ui.navigation.NavDestination

internal class NewsApiEntityBuilder(private val state: MutableState<WebView?>) :
    suspend (NavDestination) -> Unit {
    override suspend fun invoke(destination: NavDestination) {
        state.value?.let {
            val animator = ObjectAnimator.ofInt(it, "scrollY", it.scrollY, 0)
            animator.duration = 400
            // start() returns at once, so this suspend call doesn't wait for the animation.
            animator.start()
        }
    }
}
