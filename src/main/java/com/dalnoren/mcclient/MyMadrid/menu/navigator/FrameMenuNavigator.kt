package com.dalnoren.mcclient.MyMadrid.menu.navigator

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * A [MenuNavigator] that handles frame menu items
 */
abstract class FrameMenuNavigator (private val context: FragmentActivity) :
    MenuNavigator {

    /**
     * Returns whether the current navigator should handle the given [menuClickEvent]
     *
     * @param menuClickEvent
     * @param frameUrl
     */
    abstract fun shouldHandle(
        menuClickEvent: MenuClickEvent,
        frameUrl: String
    ): Boolean

    /**
     * Performs the navigation triggered by the given [menuClickEvent] to the given [frameUrl]
     *
     * @param menuClickEvent a [MenuClickEvent] triggered by the user
     * @param frameUrl the destination url to navigate to
     */
    abstract fun handle(
        menuClickEvent: MenuClickEvent,
        frameUrl: String
    )

    /**
     * Returns whether the current [FrameMenuNavigator] should handle the given [menuClickEvent], using
     *  its url value to determine this.
     *
     * Derived classes get a last chance to do some validations through the two-argument [shouldHandle]
     * before agreeing to handle the [menuClickEvent]
     */
    final override fun shouldHandle(
        menuClickEvent: MenuClickEvent
    ): Boolean {
        // first check whether the menu is a frame and contains a non-empty url list
        // then make sure the derived classes want to handle it as well
        return menuClickEvent.menu.frame && !menuClickEvent.menu.frameUrl.isNullOrEmpty() && shouldHandle(
            menuClickEvent, menuClickEvent.menu.frameUrl.localizedName(context)
        )

    }

    /**
     * The url is localized and then URL-decoded as UTF-8 before subclasses receive it. The
     * two-argument shouldHandle gets the still-encoded url instead. For example, "a+b%2F" arrives
     * in handle as "a b/".
     */
    final override fun handle(
        menuClickEvent: MenuClickEvent
    ) {

        try {

            val url = menuClickEvent.menu.frameUrl.localizedName(context)
            handle(
                menuClickEvent,
                URLDecoder.decode(url, Charsets.UTF_8.name())
            )

        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is a charset every JVM must support, so this catch only logs. If it were ever
            // reached, no navigation would happen.
            Logger.getInstance().d(e.message)

        }
    }

}
