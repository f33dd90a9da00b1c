/*
 * Posts a non-awaiting radio Launch event for the stored track when a match goes from pre-match to
 * live.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.lorneza.sdk.core.ui.events.EventBus

@Suppress("FunctionName")
internal suspend fun RadioLaunchOnPreMatchEffect(
    matchId: String,
    radioPlayerState: RadioPlayerState,
    audioPlayerState: AudioPlayerState
) {
    radioPlayerState.track?.let {
        // Nothing is sent when no track is stored, the track belongs to another match, or the
        // player can already play.
        if (it.matchId == matchId && !audioPlayerState.canPlay) {
            EventBus.instance.radioEvent(RadioEvent.Launch(it, awaiting = false))
        }
    }
}
