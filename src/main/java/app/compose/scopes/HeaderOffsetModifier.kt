/*
 * Makes a modifier that measures its content and, once a height is known, fixes the height to a
 * share of it that shrinks with the header progress. The height is kept in saveable state that is
 * handed to a remembered measure callback. Before any height is stored, no height modifier is
 * added and the content keeps its natural size.
 */
package app.compose.scopes

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import callbacks.MeasureCallback
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.extension.ModifierKt
import factories.ValueFactory

import kotlin.jvm.functions.Function3

class HeaderOffsetModifier(
    @JvmField val viewState: MatchHeaderViewState
): Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-110551933)
        // Measured height in pixels, null until the first measurement
        val heightState = RememberSaveableKt.rememberSaveable(
            *arrayOf<Any?>(), null, null, ValueFactory(27), composer, 3080, 6
        ) as MutableState<Int?>
        val expanded = viewState.isExpanded
        composer.startReplaceableGroup(-1108185067)
        // The callback is rebuilt only when the height state object changes or nothing has been
        // remembered yet, so the same callback is reused across recompositions.
        val stateChanged = composer.changed(heightState)
        var onMeasured = composer.rememberedValue()
        if (stateChanged || onMeasured === Composer.Empty) {
            onMeasured = MeasureCallback(heightState, 1)
            composer.updateRememberedValue(onMeasured)
        }
        val onMeasuredCallback = onMeasured as Function1<*, *>
        composer.endReplaceableGroup()
        // The expanded flag and the callback are passed to the measuring modifier together.
        val measured = ModifierKt.measure(modifier, expanded, onMeasuredCallback)
        val initialHeight = heightState.value
        // Shrinks the measured height as the header collapses
        val heightModifier = if (initialHeight == null) {
            null
        } else {
            // The pixel height is scaled by the remaining progress and converted with the current
            // density: 200 px at progress 0.25 gives 150 px in dp.
            Modifier.height(
                with(composer.consume(LocalDensity)) { ((1 - viewState.progress) * initialHeight).toDp() }
            )
        }
        // A null height falls back to the empty Modifier, so then adds nothing.
        val result = measured.then(heightModifier ?: Modifier)
        composer.endReplaceableGroup()
        return result
    }
}
