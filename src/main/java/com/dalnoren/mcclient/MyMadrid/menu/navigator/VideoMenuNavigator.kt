package com.dalnoren.mcclient.MyMadrid.menu.navigator

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName

/**
 * A [MenuNavigator] that handles menus whose frame url contains the `video:///` scheme
 */
class VideoMenuNavigator(private val context: FragmentActivity) :
    FrameMenuNavigator(context) {

    /**
     * The url checked here is localized but not yet URL-decoded; handle receives the decoded form.
     */
    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean =
        frameUrl.contains("video:///")

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String) {

        val url = frameUrl.replace("video:///", "")

        NavigationHandler.navigateTo(
            context,
            "PLAYER_VIDEO", bundleOf(
                "VideoUrl" to url,
                "video_name" to menuClickEvent.menu.text.localizedName(context),
                "video_menu_id" to menuClickEvent.menu.idItem
            )
        )
    }

}
