/*
 * Packs the arguments of five different composables into one restart lambda. Each public
 * constructor stores its composable's arguments in fixed generic slots and tags them with an id,
 * and invoke casts the slots back according to that id. The slot a value lands in differs per
 * constructor, so a constructor and its matching invoke branch must be changed together. On every
 * re-run the flags in position get their lowest bit set, while position1 passes through unchanged.
 */
package app.audio.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBar
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBarInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarLayout
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.Selector
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

/**
 * Restart lambda for composables taking a modifier, a flag and several arguments;
 * [id] selects the composable, [position] and [position1] are its changed and default flags.
 */
class ComposableRenderLambda private constructor(
    val id: Int,
    val modifier: Modifier,
    val delta: Boolean,
    val data: Any,
    val position: Int,
    val position1: Int,
    val data1: Any,
    val data2: Any,
    val data3: Any,
) : Function2<Composer, Int, Unit> {

    /**
     * Id 1, EmptyContent: contentPadding goes in data and the state in data1, the reverse of the
     * order EmptyContent takes them in. Branch 1 of invoke reads them back this way.
     */
    constructor(
        modifier: Modifier,
        state: EmptyState,
        delta: Boolean,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical,
        onAction: () -> Unit,
        position: Int,
        position1: Int,
    ) : this(1, modifier, delta, contentPadding, position, position1, state, verticalArrangement, onAction)

    /**
     * Id 4, MatchItemView: the match goes in data, the view model in data1, the header state in
     * data2 and onRefresh in data3. Any id outside 0 to 3 is read back with this layout.
     */
    constructor(
        modifier: Modifier,
        initialMatch: MatchUI,
        viewModel: MatchItemViewModel,
        headerViewState: MatchHeaderViewState,
        delta: Boolean,
        onRefresh: () -> Unit,
        position: Int,
        position1: Int,
    ) : this(4, modifier, delta, initialMatch, position, position1, viewModel, headerViewState, onRefresh)

    /**
     * Id 2, MatchHeaderBarLayout: the header state goes in data, and the three content slots go in
     * data1 to data3 in left, middle, right order.
     */
    constructor(
        modifier: Modifier,
        headerViewState: MatchHeaderViewState,
        delta: Boolean,
        leftContent: (Composer, Int) -> Unit,
        middleContent: (Composer, Int) -> Unit,
        rightContent: (Composer, Int) -> Unit,
        position: Int,
        position1: Int,
    ) : this(2, modifier, delta, headerViewState, position, position1, leftContent, middleContent, rightContent)

    /**
     * Id 0, AudioPlayerTopBar: the padding goes in data, then info, state and callback go in data1
     * to data3.
     */
    constructor(
        modifier: Modifier,
        delta: Boolean,
        contentPadding: PaddingValues,
        info: AudioPlayerTopBarInfo,
        state: AudioPlayerState,
        callback: AudioPlayerCallback,
        position: Int,
        position1: Int,
    ) : this(0, modifier, delta, contentPadding, position, position1, info, state, callback)

    /**
     * Id 3, Selector.Simple: the selector itself goes in data so invoke can call Simple on it,
     * with title and subtitle in data1 and data2.
     */
    constructor(
        selector: Selector,
        modifier: Modifier,
        title: String,
        subtitle: String,
        delta: Boolean,
        onClick: () -> Unit,
        position: Int,
        position1: Int,
    ) : this(3, modifier, delta, selector, position, position1, title, subtitle, onClick)

    @Suppress("UNCHECKED_CAST", "kotlin:S1192")
    override fun invoke(composer: Composer, param: Int) {
        // The id fixes which casts run, and a slot holding a value of another type throws
        // ClassCastException. The function-type casts only check for a Function2 or Function0, so
        // a lambda with the wrong parameter types fails only when it is called.
        when (id) {
            // The param argument is ignored in every branch, and position gets its lowest bit set
            // before updateChangedFlags; for example, 16 becomes 17.
            0 -> AudioPlayerTopBar(
                modifier,
                delta,
                data as PaddingValues,
                data1 as AudioPlayerTopBarInfo,
                data2 as AudioPlayerState,
                data3 as AudioPlayerCallback,
                composer,
                updateChangedFlags(position or 1),
                position1,
            )

            // The arguments are put back into EmptyContent's own order: the state from data1, the
            // padding from data.
            1 -> EmptyContent(
                modifier,
                data1 as EmptyState,
                delta,
                data as PaddingValues,
                data2 as Arrangement.Vertical,
                data3 as () -> Unit,
                composer,
                updateChangedFlags(position or 1),
                position1,
            )

            2 -> MatchHeaderBarLayout(
                modifier,
                data as MatchHeaderViewState,
                delta,
                data1 as (Composer, Int) -> Unit,
                data2 as (Composer, Int) -> Unit,
                data3 as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(position or 1),
                position1,
            )

            // Simple is called as a member of the stored selector, with the modifier passed first
            // as in the other branches.
            3 -> (data as Selector).Simple(
                modifier,
                data1 as String,
                data2 as String,
                delta,
                data3 as () -> Unit,
                composer,
                updateChangedFlags(position or 1),
                position1,
            )

            else -> MatchItemView(
                modifier,
                data as MatchUI,
                data1 as MatchItemViewModel,
                data2 as MatchHeaderViewState,
                delta,
                data3 as () -> Unit,
                composer,
                updateChangedFlags(position or 1),
                position1,
            )
        }
    }
}
