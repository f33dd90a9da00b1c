/*
 * Caches WebViews per Carto id and remembers the id and view most recently requested or stored.
 * getView and setView both update that current pair, refreshView reloads the current view from the
 * remote configuration, and clear empties the cache and the pair. Cache writes are made while
 * holding the handler's own monitor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import android.content.Context
import android.webkit.WebView
import app.handler.CartoViewCache
import app.handler.CartoViewData
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.CartoRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

class CartoViewHandlerImpl(
    private val remoteConfiguration: CartoRemoteConfiguration?
) : CartoViewHandler {
    private val viewCache = CartoViewCache(5, 0.75f, true)

    private var currentView: WebView? = null
    private var currentCartoId: ThirdPartyId.Carto? = null

    override fun getView(context: Context, cartoId: ThirdPartyId.Carto): WebView? {
        // The current view is reset first, so the current view is null on a cache miss.
        currentView = null
        currentCartoId = cartoId
        val view = viewCache[cartoId]?.view
        // On a miss the id is still recorded while the view stays null, so refreshView does
        // nothing until setView supplies one.
        if (view == null) {
            currentView = view
        } else {
            synchronized(this) { viewCache.put(cartoId, CartoViewData(view)) }
            currentView = view
        }
        return view
    }

    override fun setView(cartoId: ThirdPartyId.Carto, webView: WebView) {
        currentView = null
        currentCartoId = cartoId
        synchronized(this) { viewCache.put(cartoId, CartoViewData(webView)) }
        currentView = webView
    }

    override fun refreshView() {
        if (remoteConfiguration?.enabled == true) {
            // The URL is plain concatenation, so a configured url ending in a slash with id 42
            // loads that url followed by 42; disabled or absent configuration skips the reload.
            currentView?.loadUrl(remoteConfiguration.url + currentCartoId?.id)
        }
    }

    /**
     * Clear the current view cache.
     */
    override fun clear() {
        synchronized(this) { viewCache.clear() }
        currentView = null
        currentCartoId = null
    }
}
