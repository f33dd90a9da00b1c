/*
 * Event whose String payload is the matchId passed to the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

class PreMatchToLiveMatchEvent(matchId: String) : AppEvent<String>(matchId)
