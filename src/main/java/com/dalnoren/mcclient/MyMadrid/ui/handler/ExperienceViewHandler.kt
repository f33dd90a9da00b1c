/*
 * Contract for obtaining an ExperienceView for an Evrato id, attaching or removing a listener,
 * refreshing the view and clearing it. Unlike the Carto handler, getView never returns null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import android.content.Context
import co.evrato.sdk.launcherkit.ExperienceView
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId

interface ExperienceViewHandler {
    fun getView(context: Context, evratoId: ThirdPartyId.Evrato): ExperienceView
    fun setListener(listener: ExperienceViewListener)
    fun removeListener()
    fun refreshView()
    fun clear()
}
