/*
 * Shows an image from a raw resource, centered in a Box, and loads it through Coil from an
 * android.resource URI built from the app's package name and the given resource id. The request
 * fixes the decode width to the zoom_image dimension and leaves the height undefined, so Coil
 * picks the height from the image's own aspect ratio.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.extension.toPx
import androidx.annotation.RawRes

@Composable
fun OnboardingImage(
    modifier: Modifier,
    @RawRes resId: Int,
) {
    val context = LocalContext.current
    // This is the pixel width for the decode. It becomes an Int below, so any fraction is dropped:
    // for example, 412.7 becomes 412.
    val zoom = dimensionResource(id = R.dimen.zoom_image).toPx()

    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data("android.resource://${context.applicationContext.packageName}/$resId")
            .size(Size(zoom.toInt(), Dimension.Undefined))
            .build()
    )
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painter,
            contentDescription = "Onboarding radio image",
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
