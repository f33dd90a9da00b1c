package com.dalnoren.mcclient.MyMadrid.ui.handler

import com.lorneza.sdk.core.ui.events.model.AppEvent

/**
 * Posted when an Evrato experience view is ready.
 */
data object EvratoStateEvent : AppEvent<Unit>(Unit)
