/*
 * Callbacks the match-area sheet view invokes for radio, video, merchandising and stadium-camera
 * taps; MatchAreaSheetViewActionsHandler implements them.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera

interface MatchAreaSheetViewActionsListener {
    fun onPlayRmTvRadio()
    fun onVideoClicked(video: MultiSourceVideo)
    fun onMerchandisingClicked(merchandisingUrl: String)
    fun onStadiumCameraClicked(stadiumCamera: StadiumCamera)
}
