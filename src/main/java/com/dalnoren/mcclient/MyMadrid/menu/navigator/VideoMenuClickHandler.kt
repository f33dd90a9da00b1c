package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName

class VideoMenuClickHandler(private val context: Context, private val navigationHandler: NavigationHandler) : FrameMenuClickHandler(context) {

    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean = frameUrl.contains("video:///")

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean {
        val navigationArgs = bundleOf(
                Pair("VideoUrl", frameUrl.replace(oldValue = "video:///", newValue = emptyString())),
                Pair("video_name", menuClickEvent.menu.text.localizedName(context)),
                Pair("video_menu_id", menuClickEvent.menu.idItem)
        )
        // The navigate result is reported as the handled flag.
        return navigationHandler.navigate(AppDestinations.Destination.PLAYER_VIDEO, navigationArgs)
    }
}
