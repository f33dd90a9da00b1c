/*
 * Event carrying a Failure payload, with true passed as AppEvent's second argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.ui.events.model.AppEvent

class OnSplashErrorEvent(failure: Failure) : AppEvent<Failure>(failure, true)
