/*
 * Renders a clickable, full-width banner image with rounded corners as the content of an
 * AnimatedVisibility block. invoke builds the modifier chain from dimension resources and hands
 * it, together with the URL, to Coil's AsyncImage.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import coil.compose.AsyncImage

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.BannerNoRippleClickable

class ScheduleBannerContent(val imageUrl: String, val onClick: Function0<Unit>) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // Padding is applied before clip, so the corners are rounded on the inset box rather than
        // on the full width. The test tag lets UI tests find the image. Each dimensionResource
        // call gets a changed value of 0, because 0 shl 3 and 14 evaluates to 0.
        val modifier = (Modifier.Companion as Modifier).fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_80, composer, 0 shl 3 and 14)).padding(top = dimensionResource(R.dimen.spacing_200, composer, 0 shl 3 and 14)).clip(RoundedCornerShape(dimensionResource(R.dimen.radius_global, composer, 0 shl 3 and 14))).composed(factory = BannerNoRippleClickable(true, onClick)).testTag("rmtv_image_banner")
        // FillWidth scales the image to the modifier's width and sets its height from the image's
        // aspect ratio.
        AsyncImage(model = imageUrl, contentDescription = "Banner image", modifier = modifier, alignment = Alignment.Center, contentScale = ContentScale.FillWidth)
    }
}
