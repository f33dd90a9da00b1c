/*
 * Wraps one MutableState in a no-argument function, and the kind picks what it does. It can
 * compute a value through audioWaveFormLambda3, step a held WebView back, return the size of a
 * held list, or write a new value into the state.
 */
package app.audio.player

import android.webkit.WebView

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.audioWaveFormLambda3
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState

import kotlinx.collections.immutable.ImmutableList

internal class PlayerStateAction(
    private val stateHolder: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> audioWaveFormLambda3(stateHolder)
            1 -> {
                // The cast allows null, so when no WebView is held the goBack call is skipped and
                // Unit is still returned.
                val webView = stateHolder.value as WebView?
                webView?.goBack()
                Unit
            }
            2 -> (stateHolder.value as ImmutableList<*>).size
            3 -> {
                val state = stateHolder as MutableState<Any?>
                state.value = ContentState.Available()
                Unit
            }
            else -> {
                val state = stateHolder as MutableState<Any?>
                val boolean = stateHolder.value as Boolean
                state.value = !boolean
                Unit
            }
        }
    }
}
