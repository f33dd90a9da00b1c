/*
 * Unit event declared as a plain class, so each instance is distinct.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

class SquadsSelectionChangedEvent : AppEvent<Unit>(Unit)
