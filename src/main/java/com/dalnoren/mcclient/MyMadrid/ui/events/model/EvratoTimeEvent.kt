/*
 * Event with a nullable ExperienceViewMatchEvent payload, so it can be posted with null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewMatchEvent
import com.lorneza.sdk.core.ui.events.model.AppEvent

class EvratoTimeEvent(event: ExperienceViewMatchEvent?) :
    AppEvent<ExperienceViewMatchEvent?>(event)
