/*
 * Event with a Boolean payload taken from the fullScreen argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

class FullScreenVideoModeEvent(fullScreen: Boolean) : AppEvent<Boolean>(fullScreen)
