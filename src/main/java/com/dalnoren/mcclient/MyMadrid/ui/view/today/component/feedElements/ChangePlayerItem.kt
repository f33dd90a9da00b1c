/*
 * Draws one player in a substitution as a column: a round face photo above a row with a change
 * icon and the player's name. The single `isOut` flag picks every visual difference between the
 * two sides: face size, text style, icon, icon size, tint, transparency and a sideways shift. The
 * face is fetched by Coil's `AsyncImage` from `playerFaceUrl`, with `errorRes` shown if loading
 * fails. Both previews wrap an empty `AppTheme`, so they show only the themed background.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun ChangePlayerItem(
    modifier: Modifier = Modifier,
    isOut: Boolean,
    player: String,
    playerFaceUrl: String,
    @DrawableRes errorRes: Int,
) {
    // Outgoing faces are 90dp and incoming 141dp; this value also sets the clip radius below, so
    // the two must stay in step.
    val playerFaceSize = if (isOut) 90.dp else 141.dp
    val textStyle = if (isOut) CibelesTheme.typography.textXSSmall else CibelesTheme.typography.textMedium
    // Outgoing items are drawn at half opacity, and incoming items are moved 24dp left. `offset`
    // shifts only where the column is drawn, not the space it takes in the parent layout.
    Column(
        modifier = modifier
            .alpha(if (isOut) 0.5f else 1f)
            .offset(x = if(!isOut) (-24).dp else 0.dp  ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A corner radius of half the size makes a circle, e.g. 141dp gives 70.5dp. The `line`
        // background shows until the image draws, and behind any transparent pixels.
        Box(
            modifier = Modifier
                .size(playerFaceSize)
                .clip(RoundedCornerShape(playerFaceSize / 2))
                .background(CibelesTheme.colors.line),
        ) {
            // `crossfade` fades the photo in once it loads, and `error` swaps in the `errorRes`
            // drawable when the request fails. `Crop` fills the circle without distorting the
            // face.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(playerFaceUrl)
                    .crossfade(true)
                    .error(errorRes)
                    .build(),
                contentDescription = "out player face",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        Row(modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically){
            // The on/off icon, its size (24dp or 12dp) and its success/error tint all switch on
            // `isOut`, together with the face.
            Icon(
                painter = painterResource(if (isOut) R.drawable.icon_change_off else R.drawable.icon_change_on),
                contentDescription = "",
                modifier = Modifier.size(if (isOut) 12.dp else 24.dp),
                tint = if (isOut) CibelesTheme.colors.errorDefault else CibelesTheme.colors.successDefault
            )
            Text(
                text = player,
                style = textStyle.copy(color = CibelesTheme.colors.title),

            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ChangePlayerItemPreview() {
    AppTheme {
    }
}

@Composable
@Preview(showBackground = true)
fun ChangePlayerItemDarkPreview() {
    AppTheme(darkTheme = true) {

    }
}
