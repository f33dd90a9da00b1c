/*
 * Singleton Unit event, passing true as AppEvent's second constructor argument, like
 * AllReadyEvent.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

data object StartEvent : AppEvent<Unit>(Unit, true)
