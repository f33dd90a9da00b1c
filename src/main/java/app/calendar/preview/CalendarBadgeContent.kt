/*
 * Builds the animated content for a calendar day cell: a Coil AsyncImage that loads a badge URL
 * with a crossfade and keeps it centred at a fixed size inside the enclosing box.
 */
package app.calendar.preview

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.badge.getBadgePlaceholder

/**
 * The returned lambda has an AnimatedVisibilityScope receiver, so it can be handed to an
 * animated-visibility container; boxScope and the Context are captured when the lambda is built.
 */
internal fun CalendarBadgeContent(
  boxScope: BoxScope,
  `receiver`: Context,
  badgeUrl: String,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  val placeholderPainter = getBadgePlaceholder()
  AsyncImage(
    model = ImageRequest.Builder(`receiver`)
      .data(badgeUrl)
      .crossfade(true)
      .placeholder(placeholderPainter)
      .error(placeholderPainter)
      .fallback(placeholderPainter)
      .build(),
      contentDescription = "Calendar grid squad badge",
      modifier = with(boxScope) {
        // align is an extension only available inside BoxScope, so the modifier has to be built
        // within with(boxScope) to centre the badge in the caller's Box.
        Modifier.size(dimensionResource(R.dimen.match_info_badge_size)).align(Alignment.Center)
      },
      alignment = Alignment.Center,
      contentScale = ContentScale.Fit,
  )
}
