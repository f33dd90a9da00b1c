/*
 * Event with a Boolean payload taken from the visible argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

class SplashBadgeVisibilityChangedEvent(visible: Boolean) : AppEvent<Boolean>(visible)
