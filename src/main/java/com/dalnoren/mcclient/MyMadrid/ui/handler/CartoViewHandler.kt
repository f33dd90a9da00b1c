/*
 * Contract for holding WebViews per Carto id, reusing them, reloading the current one and dropping
 * all of them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import android.content.Context
import android.webkit.WebView
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

interface CartoViewHandler {
    fun getView(context: Context, cartoId: ThirdPartyId.Carto): WebView?
    fun setView(cartoId: ThirdPartyId.Carto, webView: WebView)
    fun refreshView()
    fun clear()
}
