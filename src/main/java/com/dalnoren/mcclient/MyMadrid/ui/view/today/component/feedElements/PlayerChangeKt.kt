/*
 * Lays out a substitution feed entry: a header with a change icon and the minute, the comment
 * text, then a centered row pairing the outgoing and incoming players. Parameters flow straight
 * into three child composables, and the component holds no state of its own. Two previews pass
 * identical sample data, one under the light theme and one under the dark theme.
 */
@file:JvmName("PlayerChangeKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme

/**
 * Every parameter except modifier is required, and the minute string is handed to EventTitle
 * unchanged.
 */
@Composable
fun PlayerChange(
    modifier: Modifier = Modifier,
    title: String,
    comment: String,
    minute: String,
    outPlayer: String,
    inPlayer: String,
    playerOutFaceUrl: String,
    playerInFaceUrl: String
) {
    // fillMaxWidth is chained after the caller's modifier, so the column always spans the
    // available width whatever the caller passes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EventTitle(
            title = title,
            iconRes = R.drawable.ic_change,
            minute = minute
        )
        CommentText(comment = comment)
        // This row starts from a fresh Modifier rather than the caller's, sits 32dp below the
        // comment, and Arrangement.Center keeps the two player items grouped in the middle instead
        // of spread to the edges.
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The outgoing player is placed first, before the incoming one, and both items use the
            // same errorRes drawable; only isOut and the player data differ.
            ChangePlayerItem(
                isOut = true,
                player = outPlayer,
                playerFaceUrl = playerOutFaceUrl,
                errorRes = R.drawable.ic_minus
            )
            ChangePlayerItem(
                isOut = false,
                player = inPlayer,
                playerFaceUrl = playerInFaceUrl,
                errorRes = R.drawable.ic_minus
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PlayerChangePreview() {
    AppTheme {
        PlayerChange(
            title = "Registra un cambio",
            comment = "Vuelve al terreno de juego y toda la afición del bernabéu a recibirle. Sigue muy entonado y no reconoce esa lesión, por algo Carlos Ancelotti le hizo titular y le coloca muy acertadamente dentro del campo. ",
            minute = "55",
            outPlayer = "David Alaba",
            inPlayer = "Cucurella",
            playerInFaceUrl = "",
            playerOutFaceUrl = ""
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PlayerChangeDarkPreview() {
    // Same sample data as the light preview; only darkTheme = true differs.
    AppTheme(darkTheme = true) {
        PlayerChange(
            title = "Registra un cambio",
            comment = "Vuelve al terreno de juego y toda la afición del bernabéu a recibirle. Sigue muy entonado y no reconoce esa lesión, por algo Carlos Ancelotti le hizo titular y le coloca muy acertadamente dentro del campo. ",
            minute = "55",
            outPlayer = "David Alaba",
            inPlayer = "Cucurella",
            playerInFaceUrl = "",
            playerOutFaceUrl = ""
        )
    }
}
