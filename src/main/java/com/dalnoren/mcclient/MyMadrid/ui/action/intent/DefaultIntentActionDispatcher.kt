/*
 * Builds the dispatcher for intent-based actions and registers seven handlers in its constructor,
 * so it is ready as soon as it exists. Every handler gets the same IntentHandler, which each one
 * uses to read context data and to start the Android intent it builds.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.intent

import com.dalnoren.mcclient.MyMadrid.ui.action.intent.event.AppStoreEventHandler
import com.dalnoren.mcclient.MyMadrid.ui.action.intent.event.CalendarEventHandler
import com.dalnoren.mcclient.MyMadrid.ui.action.intent.event.SystemSettingsEventHandler
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.action.intent.event.BrowserEventHandler
import com.lorneza.sdk.core.ui.action.intent.event.MailEventHandler
import com.lorneza.sdk.core.ui.action.intent.event.OpenAppEventHandler
import com.lorneza.sdk.core.ui.action.intent.event.PhoneEventHandler
import com.lorneza.sdk.core.ui.handler.IntentHandler

/**
 * IntentActionDispatcher configurado con todos los ActionHandler
 * que resuelven Actions de tipo IntentAction.
 */

class DefaultIntentActionDispatcher(
        intentHandler: IntentHandler
) : IntentActionDispatcher() {

    /**
     * The app's own calendar, settings and store handlers are added first, followed by the library
     * handlers for browser, mail, phone and opening apps.
     */
    init {
        addHandler(CalendarEventHandler(intentHandler))
        addHandler(SystemSettingsEventHandler(intentHandler))
        addHandler(BrowserEventHandler(intentHandler))
        addHandler(AppStoreEventHandler(intentHandler))
        addHandler(MailEventHandler(intentHandler))
        addHandler(PhoneEventHandler(intentHandler))
        addHandler(OpenAppEventHandler(intentHandler))
    }
}
