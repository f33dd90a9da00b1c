package app.auth

import com.dalnoren.mcclient.MyMadrid.ui.handler.PictureInPictureListener
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelIntent

/**
 * Picture-in-picture listener chosen by [selector] with the value it was created with. Selector 5
 * is the root view's: entering picture-in-picture closes every overlay, which the small window
 * cannot show.
 */
class GoogleSignOutListener(
    private val capture: Any?,
    private val selector: Int,
) : PictureInPictureListener {
    override fun onPiPModeChanged(isInPiPMode: Boolean) {
        if (selector == 5 && isInPiPMode) {
            (capture as RootViewModel).sendIntent(RootViewModelIntent.RemoveAllOverlays)
        }
    }
}
