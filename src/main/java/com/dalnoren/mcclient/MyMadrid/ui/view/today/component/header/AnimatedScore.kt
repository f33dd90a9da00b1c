/*
 * Shows a match score as one line of centred text. A new score fades in over the old one only
 * while the match is live; otherwise the text changes at once.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.primaryWhite

/**
 * Composable that displays the score of a match with different animations.
 * It shows an animated content if the match is live.
 * @see isLive
 */
@Composable
fun AnimatedScore(modifier: Modifier = Modifier, matchStatus: MatchStatus, score: String, fontSize: TextUnit) {
    // The caller's modifier reaches only the AnimatedContent. The transparent copy and the
    // non-live text use a default Modifier.
    if(matchStatus.isLive()) {
        // Invisible text keeps the layout size while the animated score changes
        ScoreText(score = score, fontSize = fontSize, color = Color.Transparent)
        AnimatedContent(
            modifier = modifier,
            targetState = score,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.Center,
            label = "scoreContentAnimation",
            content = { targetScore -> ScoreText(score = targetScore, fontSize = fontSize) }
        )
    } else {
        ScoreText(score = score, fontSize = fontSize)
    }
}

@Preview
@Composable
fun AnimatedScorePreview() {
    AppTheme {

    }
}

@Composable
private fun ScoreText(modifier: Modifier = Modifier, score: String, fontSize: TextUnit = TextUnit.Unspecified, color: Color = primaryWhite) {
    Text(
        modifier = modifier,
        text = score,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Visible,
        softWrap = false,
        maxLines = 1,
        style = CibelesTheme.typography.h2LargeBold.copy(fontSize = fontSize, color = color)
    )
}
