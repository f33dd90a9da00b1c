/*
 * One-argument function object that writes a value from a layout or configuration callback into
 * the held MutableState, with id choosing the casts and the write rule. Most ids overwrite the
 * state on every call, but id 0 fills it only while it is empty, and id 5 only ever sets it to
 * true.
 */
package composables2

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class StateUpdateAction(
    val firstInstance: MutableState<*>,
    val id: Int
) : Function1<Any?, Unit> {
    /**
     * stateElement must have the type cast in the chosen branch, or that cast throws
     * ClassCastException; the state's own type is not checked at run time because of generic
     * erasure.
     */
    override fun invoke(stateElement: Any?) {
        when (id) {
            // content size, stored only once
            0 -> {
                val intSize = stateElement as IntSize
                val firstInstance = firstInstance as MutableState<Size?>
                // The first measured size wins: a later 100x40 after 100x50 is ignored until the
                // state is set back to null.
                if (firstInstance.value == null) {
                    firstInstance.value = intSize.toSize()
                }
            }

            // height
            1 -> {
                val intSize = stateElement as IntSize
                (firstInstance as MutableState<Int?>).value = intSize.height
            }

            // configuration
            2 -> {
                val configuration = stateElement as Configuration
                (firstInstance as MutableState<Configuration>).value = configuration
            }

            // RMTV full-screen flag
            3 -> {
                val isVisible = stateElement as Boolean
                (firstInstance as MutableState<Boolean>).value = isVisible
            }

            // scaffold padding
            4 -> {
                val paddingValues = stateElement as PaddingValues
                (firstInstance as MutableState<PaddingValues?>).value = paddingValues
            }

            // sponsor area flag, only ever switched on
            5 -> {
                val isVisible = stateElement as Boolean
                val firstInstance = firstInstance as MutableState<Boolean>
                // False never clears the flag, so once it is true it stays true.
                if (isVisible) {
                    firstInstance.value = true
                }
            }

            // navigation flag
            6 -> {
                val isVisible = stateElement as Boolean
                (firstInstance as MutableState<Boolean>).value = isVisible
            }

            // item id
            7 -> {
                val ttsText = stateElement as String
                (firstInstance as MutableState<String?>).value = ttsText
            }

            // toast size
            8 -> {
                val intSize = stateElement as IntSize
                (firstInstance as MutableState<IntSize>).value = intSize
            }
            // size
            else -> {
                // Every id above 8, as well as any negative id, lands here and stores the size as
                // it is.
                val intSize = stateElement as IntSize
                (firstInstance as MutableState<IntSize>).value = intSize
            }

        }
    }
}
