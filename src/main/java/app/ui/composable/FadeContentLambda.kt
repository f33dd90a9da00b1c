/*
 * Serves as a four-argument content body. Each branch sits in its own replaceable group with a
 * distinct key, so Compose keeps their slots apart when the state switches between null and
 * non-null.
 */
package app.ui.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import kotlin.jvm.functions.Function4

/**
 * Renderiza el contenido vacío del estado recibido o, sin estado, una caja que ocupa todo el espacio.
 */
class FadeContentLambda(
    private val modifier: Modifier,
    private val padding: PaddingValues,
    private val onEmptyClick: () -> Unit?
) : Function4<AnimatedContentScope?, EmptyState?, Composer?, Int?, Unit> {
    override fun invoke(animatedContentScope: AnimatedContentScope?, emptyState: EmptyState?, composer: Composer?, contentChanged: Int?) {
        if (emptyState != null) {
            composer!!.startReplaceableGroup(1296332237)
            // Only the 0x70 bits of the incoming flags are passed on; these are the three-bit slot
            // Compose uses for the second parameter, which is emptyState on both sides.
            EmptyContent(modifier, emptyState, false, padding, null, onEmptyClick, composer, contentChanged!! and 0x70, 20)
            composer.endReplaceableGroup()
        } else {
            composer!!.startReplaceableGroup(1296533272)
            Box(modifier = modifier.fillMaxSize(), composer, 0)
            composer.endReplaceableGroup()
        }
    }
}
