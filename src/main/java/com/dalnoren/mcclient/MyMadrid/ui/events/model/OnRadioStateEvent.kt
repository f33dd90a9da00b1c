/*
 * Event wrapping a RadioStateEvent payload, passing true as AppEvent's second argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.lorneza.sdk.core.ui.events.model.AppEvent

class OnRadioStateEvent(event: RadioStateEvent) : AppEvent<RadioStateEvent>(event, true)
