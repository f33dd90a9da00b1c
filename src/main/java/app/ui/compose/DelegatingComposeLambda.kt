/*
 * Stored recomposition callback. It keeps the arguments for one of two composables and, when the
 * composer invokes it, calls that composable again. The first public constructor sets kind 0,
 * which replays SectionItemAction. The second sets kind 1, which replays VideoResources. Three
 * untyped slots carry the kind-specific values and are cast back in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemAction
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.component.VideoResources

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.collections.immutable.ImmutableList

/**
 * Only the two public constructors can set kind, to 0 or 1. invoke sends any value other than 0 to
 * the VideoResources branch.
 */
class DelegatingComposeLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val intArgument: Int,
    val firstArgument: Any?,
    val secondArgument: Any?,
    val thirdArgument: Any?,
    val changed: Int,
    val defaults: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 0. The slots hold actions, then the first and then the second padding.
     */
    constructor(
        modifier: Modifier,
        actions: ImmutableList<*>,
        firstPadding: PaddingValues,
        secondPadding: PaddingValues,
        intArgument: Int,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, intArgument, actions, firstPadding, secondPadding, changed, defaults)

    /**
     * Kind 1. The slots hold showBadge, onFinishLoad and onPlayChange.
     */
    constructor(
        modifier: Modifier,
        intArgument: Int,
        showBadge: Function0<*>,
        onFinishLoad: Function1<*, *>,
        onPlayChange: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, intArgument, showBadge, onFinishLoad, onPlayChange, changed, defaults)

    /**
     * p1 must be the Composer. The slot casts fail with ClassCastException if the slot order does
     * not match the kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val actions = firstArgument as ImmutableList<*>
                val firstPadding = secondArgument as PaddingValues
                val secondPadding = thirdArgument as PaddingValues
                val composer = p1 as Composer
                // The cast only checks that p2 is an Int. Its value is not used.
                p2 as Int
                // changed or 1 sets bit 0 before updateChangedFlags, so 6 becomes 7, for example.
                SectionItemAction(
                    modifier,
                    actions,
                    firstPadding,
                    secondPadding,
                    intArgument,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            else -> {
                val showBadge = firstArgument as Function0<*>
                val onFinishLoad = secondArgument as Function1<*, *>
                val onPlayChange = thirdArgument as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                VideoResources(
                    modifier,
                    intArgument,
                    showBadge,
                    onFinishLoad,
                    onPlayChange,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
        }
        // Unit is returned for both kinds.
        return Unit
    }
}
