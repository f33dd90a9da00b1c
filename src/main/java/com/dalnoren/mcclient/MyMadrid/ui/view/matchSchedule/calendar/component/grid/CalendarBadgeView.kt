package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.ui.util.PreviewData
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.isDarkTheme

/**
 * The default time to use for enter/exit animations of the [BadgeAnimation] component.
 */
private const val BADGE_ANIMATION_DURATION = 600

/**
 * The default delay to use for the [BadgeAnimation] animations in calendar cells.
 */
private const val BADGE_ANIMATION_INITIAL_DELAY = 0

/**
 * Fades and slides [contentToAnimate] in and out depending on [visible].
 */
@Composable
fun BadgeAnimation(
    visible: Boolean,
    enterVisible: (() -> Boolean)? = { true },
    exitVisible: (() -> Boolean)? = { true },
    contentToAnimate: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The fade lasts the full 600 ms but the slide only 300 ms, so the badge stops moving halfway
    // through fading in. enterVisible is called when the offset is needed. If it returns true, the
    // badge enters from the right at +fullWidth (for example +48 px for a 48 px badge). If it
    // returns false or is null, it enters from the left at -fullWidth.
    val enterTransition = fadeIn(
        animationSpec = tween(
            BADGE_ANIMATION_DURATION,
            BADGE_ANIMATION_INITIAL_DELAY,
            easing = LinearEasing
        )
    ) + slideInHorizontally(
        animationSpec = tween(
            BADGE_ANIMATION_DURATION / 2,
            BADGE_ANIMATION_INITIAL_DELAY,
            easing = LinearEasing
        ),
        initialOffsetX = { fullWidth -> if (enterVisible?.invoke() == true) fullWidth else -fullWidth }
    )

    // This mirrors the enter transition. A true result slides the badge out to the right, and
    // false or a null lambda slides it out to the left.
    val exitTransition = fadeOut(
        animationSpec = tween(
            BADGE_ANIMATION_DURATION,
            BADGE_ANIMATION_INITIAL_DELAY,
            easing = LinearEasing
        )
    ) + slideOutHorizontally(
        animationSpec = tween(
            BADGE_ANIMATION_DURATION / 2,
            BADGE_ANIMATION_INITIAL_DELAY,
            easing = LinearEasing
        ),
        targetOffsetX = { fullWidth -> if (exitVisible?.invoke() == true) fullWidth else -fullWidth }
    )
    // The slot has a fixed spacing_xxl size, so the animation area does not depend on the loaded
    // image.
    AnimatedVisibility(
        modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_xxl)),
        visible = visible,
        enter = enterTransition,
        exit = exitTransition,
        content = contentToAnimate
    )
}

/**
 * Presents the badge of the match presented in this calendar cell.
 * @param modifier The [Modifier] to be applied to this component.
 * @param match The [MatchUI] to be presented.
 * @param visible The visibility of the badge content.
 * @param enterVisible Queried when the badge slides in.
 * @param exitVisible Queried when the badge slides out.
 */
@Composable
fun CalendarBadgeView(
    modifier: Modifier = Modifier,
    match: MatchUI,
    visible: Boolean = true,
    enterVisible: (() -> Boolean)? = { true },
    exitVisible: (() -> Boolean)? = { true }
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val avatarContext = LocalContext.current
        // The cached URL is recomputed when isLocalSquadMatch or either contestant's badge changes.
        // It is the away contestant's badge for a local squad match and the home contestant's
        // badge otherwise.
        val badgeUrl = remember(
            match.isLocalSquadMatch,
            match.awayContestant.badgeUrl,
            match.homeContestant.badgeUrl
        ) {
            if (match.isLocalSquadMatch) {
                match.awayContestant
            } else {
                match.homeContestant
            }.badgeUrl
        }

        BadgeAnimation(
            visible = visible,
            enterVisible = enterVisible,
            exitVisible = exitVisible
        ) {
            AsyncImage(
                model = ImageRequest.Builder(avatarContext).data(badgeUrl).build(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // The local-match marker sits outside BadgeAnimation, so it is not faded or slid.
        // zIndex(1f) keeps it drawn above the image in the bottom-end corner.
        if (match.isLocalSquadMatch) {
            val localMatchBadge = if (isDarkTheme()) {
                R.drawable.ic_local_match_dark
            } else {
                R.drawable.ic_local_match_light
            }
            Image(
                modifier = Modifier.align(Alignment.BottomEnd).zIndex(1f),
                painter = painterResource(id = localMatchBadge),
                contentDescription = "Local squad match"
            )
        }
    }
}

/**
 * The preview uses a sample match with a 1–2 score.
 */
@Preview(showBackground = true)
@Composable
fun CalendarBadgeViewPreview() {
    AppTheme {
        CalendarBadgeView(
            modifier = Modifier,
            match = PreviewData.matchUI
        )
    }
}

/**
 * The dark-theme preview has no background, so it shows the dark local-match drawable.
 */
@Preview(showBackground = false)
@Composable
fun CalendarBadgeViewDarkPreview() {
    AppTheme(darkTheme = true) {
        CalendarBadgeView(
            modifier = Modifier,
            match = PreviewData.matchUI
        )
    }
}
