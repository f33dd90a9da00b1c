/*
 * Re-runs TitleAndSubtitle with the top bar info, the two flags and the modifier captured at
 * creation, in the form of a composer-and-flags function.
 */
package app.audio.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBarInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.TitleAndSubtitle

/**
 * Restart lambda for the audio player top bar's title and subtitle.
 */
class AudioPlayerTopBarLambda(
    val data: AudioPlayerTopBarInfo,
    val delta: Boolean,
    val position: Boolean,
    val modifier: Modifier,
    val data1: Int,
    val position1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param: Int) {
        // The param argument is ignored. The captured data1 gets its lowest bit set and goes
        // through updateChangedFlags, while position1 passes as is; for example, data1 6 becomes
        // 7.
        TitleAndSubtitle(
            data,
            delta,
            position,
            modifier,
            composer,
            updateChangedFlags(data1 or 1),
            position1,
        )
    }
}
