/*
 * Event wrapping a RadioEvent payload, passing true as AppEvent's second constructor argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.lorneza.sdk.core.ui.events.model.AppEvent

class OnRadioEvent(event: RadioEvent) : AppEvent<RadioEvent>(event, true)
