/*
 * Shows a decorative competition drawable that cross-fades over 750 ms when imageRes changes, with
 * an extra alpha set by the caller.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource

@Composable
fun CompetitionImage(modifier: Modifier = Modifier, @DrawableRes imageRes: Int, fadeProgress: Float) {
    // fadeProgress is applied to both the outgoing and incoming image during the cross-fade, on
    // top of Crossfade's own alpha. 0f hides the image completely, and 1f leaves only the
    // cross-fade visible.
    Crossfade(
        modifier = modifier.fillMaxWidth(),
        targetState = imageRes,
        animationSpec = tween(durationMillis = 750),
        label = "competitionImageFade",
        content = { image ->
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.alpha(fadeProgress)
            )
        }
    )
}
