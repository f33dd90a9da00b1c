/*
 * Re-runs one of three composables, chosen by id, with a captured flag and one captured argument
 * whose type depends on the id. The secondary constructor fixes id 1 for lists, so renderItems
 * gets its list without the caller choosing an id.
 */
package app.audio.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.PlayPauseButton
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderItems
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.DayLabel
import kotlinx.collections.immutable.ImmutableList

/**
 * Restart lambda that re-invokes one of several composables, selected by [id],
 * with the captured arguments and updated changed flags.
 */
class MultiComposableLambda(
    val delta: Boolean,
    val data: Any,
    val position: Int,
    val id: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The argument order differs from the primary constructor: flags first, then the flag, then
     * the list.
     */
    constructor(position: Int, delta: Boolean, data: ImmutableList<*>)
            : this(delta, data, position, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, param: Int) {
        // Id 0 expects data to be the click callback, id 1 a list, and any other id a String
        // label. The param argument is ignored, and position gets its lowest bit set before
        // updateChangedFlags.
        when (id) {
            0 -> PlayPauseButton(delta, data as () -> Unit, composer, updateChangedFlags(position or 1))
            1 -> renderItems(data as ImmutableList<*>, delta, composer, updateChangedFlags(position or 1))
            else -> DayLabel(delta, data as String, composer, updateChangedFlags(position or 1))
        }
    }
}
