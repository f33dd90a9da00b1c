/*
 * Acts as a catch-all frame handler that accepts every frame URL and opens it in the browser.
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.menu.isLandscape

class FrameFallbackMenuClickHandler(private val context: Context) : FrameMenuClickHandler(context) {

    override fun handle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean {
        return BrowserHandler.openBrowser(
                context,
                frameUrl,
                null,
                if (menuClickEvent.menu.isLandscape()) 3 else 0
        )
    }

    /**
     * Always true, so any menu passing the base frame checks is accepted here.
     */
    override fun shouldHandle(menuClickEvent: MenuClickEvent, frameUrl: String): Boolean = true
}
