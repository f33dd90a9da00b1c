/*
 * Each kind casts the captured object and the argument to the types its branch expects, then acts
 * on them. Each kind's captured object is fixed when the callback is built, while the argument
 * arrives per call.
 */
package app.notification.settings

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.FixedThreshold
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.oblazo.android.push.models.Device
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.checkIconGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import app.peltavio.ui.CopyMatchUIAction
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.ui.view.component.AuthAccessItemsDefault1
import com.lorneza.sdk.auth.ui.view.component.AuthAccessItemsDefault3
import com.lorneza.sdk.auth.ui.view.component.AuthAccessItemsDefault4
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Success
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.PersistentList

// Single-argument callbacks from several screens; kind selects the behaviour for the captured value.
class SettingsCallbacks(
    private val captured: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 stores the device's enabled flag in the captured boolean holder, through which
        // the value leaves the callback.
        0 -> {
            (captured as Ref.BooleanRef).element = (p1 as Device).enabled
        }

        1 -> {
            // A null selected theme index is passed on as -1.
            captured as ThemeViewUiState
            (p1 as LazyListScope).checkIconGroup(captured.items, captured.themeSelectedIndex ?: -1)
        }

        2 -> {
            captured as MatchHeaderViewState
            captured.run {
                // Both offsets take the measured height. For example, a size of 360 x 120 sets the
                // limit and the current offset to 120f.
                val it = p1 as IntSize
                heightOffsetMaxLimit = it.height.toFloat()
                heightOffset = it.height.toFloat()
            }
        }

        3 -> {
            captured as PeltaVioViewModel
            // The argument match is wrapped in a copy action and applied as a state update.
            captured.viewModelState.update(CopyMatchUIAction(p1 as MatchUI))
        }

        4 -> {
            captured as AccountMapping
            // The Success argument is cast but not read, so the result is always a Right that
            // wraps the captured account mapping.
            p1 as Success<*, *>
            Either.Right(captured)
        }

        5 -> {
            captured as PersistentList<*>
            p1 as LazyListScope

            // This registers one lazy item for each entry of the captured list, with no keys, and
            // builds the item content and content types from that same list.
            p1.items(
                count = captured.size,
                itemContent = AuthAccessItemsDefault4(captured),
                key = null,
                contentType = AuthAccessItemsDefault3(
                    AuthAccessItemsDefault1,
                    captured
                ),
            )
        }

        else -> {
            captured as Orientation
            // The default branch also catches kinds above 5 and negative kinds. It gives a fixed
            // threshold of 56 dp for horizontal orientation and 28 dp for any other orientation.
            FixedThreshold(
                if (captured == Orientation.Horizontal) 56.dp else 28.dp
            )
        }
    }
}
