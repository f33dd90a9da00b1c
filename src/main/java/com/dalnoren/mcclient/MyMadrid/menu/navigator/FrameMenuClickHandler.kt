/*
 * Serves as the base for handlers of menus flagged as frames: the final overrides check the flag
 * and a non-empty frameUrl, then localize that URL and pass it to the subclass's two-argument
 * methods. shouldHandle receives the localized URL undecoded, while handle receives it URL-decoded
 * as UTF-8.
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import kotlin.text.Charsets

abstract class FrameMenuClickHandler(private val context: Context) : ActionHandler<MenuClickEvent> {

    final override fun shouldHandle(action: MenuClickEvent): Boolean {
        // The == true comparisons treat null as false, so a menu with a null frame flag or null
        // frameUrl is never claimed.
        return action.menu.frame == true && action.menu.frameUrl?.isNotEmpty() == true && shouldHandle(action, action.menu.frameUrl.localizedName(context))
    }

    final override fun handle(action: MenuClickEvent): Boolean {
        return try {
            // handle does not repeat the shouldHandle checks, so it relies on them having passed
            // first; decoding turns %2F into / and + into a space.
            handle(action, URLDecoder.decode(action.menu.frameUrl.localizedName(context), Charsets.UTF_8.name()))
        } catch (exception: UnsupportedEncodingException) {
            // A decoding failure is logged and reported as not handled.
            Logger.getInstance().d(exception.message)
            false
        }
    }

    abstract fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean

    abstract fun handle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean
}
