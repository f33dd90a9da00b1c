/*
 * Builds the modifier for a header item that slides toward an offset read from a dimension
 * resource and fades out as the header progress grows, all inside one replaceable group.
 */
package app.compose.scopes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.PrimitiveResources_androidKt

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerItemOffset

import kotlin.jvm.functions.Function3

class HeaderFadeModifier(
    @JvmField val progress: Float
): Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1543139764)
        // Alpha falls twice as fast as progress: 0.25 gives 0.5, and the item is fully transparent
        // by 0.5.
        val faded = modifier
            .headerItemOffset(
                finalOffset = PrimitiveResources_androidKt.dimensionResource(2131166110, composer, 0),
                progress = progress
            )
            .alpha(1f - progress * 2)
        composer.endReplaceableGroup()
        return faded
    }
}
