/*
 * Renders a slot that, given a loading flag, shows either a fixed-size secondary loading indicator
 * or the play/pause button for the captured player state. Callers use it as a three-argument
 * function that takes the flag, the composer and the changed flags. The flag is checked against
 * the composer first, so an unchanged flag can skip the whole body.
 */
package app.audio.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.PlayPauseButton
import com.lorneza.sdk.core.ui.component.loading.LoadingSecondary
import com.lorneza.sdk.core.ui.component.loading.LoadingSize

/**
 * Shows a small loading indicator while loading, otherwise the play/pause button.
 */
class AudioPlayerLoadingContent(
    val playerState: AudioPlayerState,
    val onClick: () -> Unit,
) : Function3<Boolean, Composer, Int, Unit> {

    override fun invoke(delta: Boolean, position: Composer, position1: Int) {
        // The caller's changed flags are copied so the loading flag's own change state can be
        // filled in locally.
        var flags = position1
        // When no bits under 0xe are set, the flag's state is not yet known, so the composer is
        // asked: 4 is added if delta changed since the last composition, 2 if it did not.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (position.changed(delta)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. For example, position1 16 with an unchanged flag gives 16 or 2 = 18, and 18
        // and 0x5b = 18, so the previous output is kept.
        if ((flags and 0x5b) == 18 && position.skipping) {
            position.skipToGroupEnd()
        } else if (delta) {
            // Each branch opens its own replaceable group with a distinct key, so switching
            // between loading and the button replaces the other branch's slots instead of reusing
            // them.
            position.startReplaceableGroup(-726973072)
            LoadingSecondary(
                Modifier
                    .width(dimensionResource(R.dimen.dimen_size_20_dp, position, 0))
                    .height(dimensionResource(R.dimen.dimen_size_17_dp, position, 0)),
                PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                LoadingSize.XS_SMALL,
                Color.Transparent,
                position,
                3504,
                0,
            )
            position.endReplaceableGroup()
        } else {
            position.startReplaceableGroup(-726490278)
            // The button's playing state is read from playerState on each composition, and onClick
            // is passed through untouched.
            PlayPauseButton(
                playerState.playing,
                onClick,
                position,
                0,
            )
            position.endReplaceableGroup()
        }
    }
}
