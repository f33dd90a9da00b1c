/*
 * Packs the arguments for one of three composables into a single Function2 object, so the call can
 * run later once a Composer is supplied. Each public constructor fixes a selector and stores its
 * typed arguments in shared untyped fields. invoke switches on that selector, casts the fields
 * back to the types that constructor took, and calls the matching composable with the stored
 * changed flags and extraFlags.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleScrollable
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.MatchScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.ui.view.component.AuthAccessViewContentByType

import kotlinx.collections.immutable.ImmutableList

/**
 * The fields are typed Any? so that one class can hold three different argument lists. What state,
 * content, items, text and the two click fields mean depends on the selector.
 */
class BottomBarContent private constructor(
    val selector: Int,
    val modifier: Modifier,
    val state: Any?,
    val content: Any?,
    val onClick: Any?,
    val items: Any?,
    val text: Any?,
    val onSecondaryClick: Any?,
    val changed: Int,
    val extraFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Selector 0: the fields line up with ScheduleScrollable's parameters in the same order.
     */
    constructor(modifier: Modifier, state: ScrollState, content: EmptyState?, onClick: Function0<Unit>, items: ImmutableList<*>, text: String, onSecondaryClick: Function0<Unit>, changed: Int, extraFlags: Int) : this(0, modifier, state, content, onClick, items, text, onSecondaryClick, changed, extraFlags)

    /**
     * Selector 1: here items holds an optional Int and text holds a composable lambda rather than
     * a string.
     */
    constructor(modifier: Modifier, state: MatchHeaderViewState, content: MatchUI, items: Int?, onClick: Function0<Unit>, onSecondaryClick: Function0<Unit>, text: Function2<Composer?, Int, Unit>, changed: Int, extraFlags: Int) : this(1, modifier, state, content, onClick, items, text, onSecondaryClick, changed, extraFlags)

    /**
     * Selector 2: state holds a UserType, and both click fields take a nullable Context.
     */
    constructor(state: UserType, text: String?, content: String?, onClick: Function1<Context?, Unit>, onSecondaryClick: Function1<Context?, Unit>, modifier: Modifier, items: ImmutableList<*>?, changed: Int, extraFlags: Int) : this(2, modifier, state, content, onClick, items, text, onSecondaryClick, changed, extraFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changedRaw: Int) {
        // The casts below only hold because each constructor sets the selector together with
        // matching field types; pairing a selector with other types through the private
        // constructor makes a cast throw here. Each branch uses the changed value captured at
        // construction with its lowest bit set, not changedRaw.
        when (selector) {
            0 -> ScheduleScrollable(modifier, state as ScrollState, content as EmptyState?, onClick as Function0<Unit>, items as ImmutableList<*>, text as String, onSecondaryClick as Function0<Unit>, composer, updateChangedFlags(changed or 1), extraFlags)
            1 -> MatchScaffold(modifier, state as MatchHeaderViewState, content as MatchUI, items as Int?, onClick as Function0<Unit>, onSecondaryClick as Function0<Unit>, text as Function2<Composer?, Int, Unit>, composer, updateChangedFlags(changed or 1), extraFlags)
            else -> AuthAccessViewContentByType(state as UserType, text as String?, content as String?, onClick as Function1<Context?, Unit>, onSecondaryClick as Function1<Context?, Unit>, modifier, items as ImmutableList<*>?, composer, updateChangedFlags(changed or 1), extraFlags)
        }
    }
}
