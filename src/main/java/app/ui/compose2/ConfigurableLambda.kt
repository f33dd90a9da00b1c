/*
 * Maps a selector to one of thirty single-argument behaviours, from casts that return Unit to
 * small list builders. A caller builds the instance with a fixed selector and passes it wherever a
 * Function1 is expected. invoke checks the argument's type, and the type of the return value
 * depends on the branch.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.checkIconGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.dalnoren.mcclient.MyMadrid.ui.view.store.component.skeleton.ComposableSingletonsStoreSkeleton
import com.lorneza.sdk.auth.domain.model.auth.AuthState

// Several single-argument lambdas share this class; selector picks the one that runs.
class ConfigurableLambda(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (selector) {
        // Branches that only cast still throw if the argument is null or of another type, then
        // return Unit.
        0 -> { p0 as SemanticsPropertyReceiver; Unit }
        1 -> (p0 as Int).toString()
        2 -> { p0 as OblazoFailure; false }
        3 -> { p0 as List<*>; true }
        4 -> (p0 as AuthState).isAuthenticated()
        5 -> { p0 as Sponsor; Unit }
        6 -> { p0 as Sponsor; Unit }
        // Adds one check-icon group of two items, each pairing a numeric id with a CheckIconAction
        // selector: 14 and 15 here, 16 and 17 in the next branch.
        7 -> { (p0 as LazyListScope).checkIconGroup(listOf(CheckIconItem(2131951930, CheckIconAction(14)), CheckIconItem(2131951929, CheckIconAction(15))), 0); Unit }
        8 -> { (p0 as LazyListScope).checkIconGroup(listOf(CheckIconItem(2131951930, CheckIconAction(16)), CheckIconItem(2131951929, CheckIconAction(17))), 0); Unit }
        9 -> { p0 as Sponsor; Unit }
        10 -> { p0 as Sponsor; Unit }
        11 -> { p0 as Boolean; Unit }
        12 -> { p0 as Boolean; Unit }
        // Returns the argument itself once it is known to be a List.
        13 -> p0 as List<*>
        14 -> { p0 as Boolean; Unit }
        15 -> { p0 as Boolean; Unit }
        16 -> { p0 as Boolean; Unit }
        // Adds two items, each drawn by the store skeleton lambda.
        17 -> { (p0 as LazyListScope).items(2, itemContent = ComposableSingletonsStoreSkeleton.`lambda-1`); Unit }
        18 -> { p0 as Boolean; Unit }
        19 -> { p0 as MatchUI; Unit }
        20 -> { p0 as MatchUI; Unit }
        21 -> { p0 as Boolean; Unit }
        22 -> { p0 as MatchUI; Unit }
        23 -> { p0 as MatchUI; Unit }
        24 -> { p0 as Int; Unit }
        25 -> { p0 as Boolean; Unit }
        26 -> { p0 as MatchUI; Unit }
        27 -> { p0 as Int; Unit }
        // After this, every selector not listed, including negatives and 29, ends in the MatchUI
        // cast.
        28 -> { p0 as Boolean; Unit }
        else -> { p0 as MatchUI; Unit }
    }
}
