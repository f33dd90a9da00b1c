/*
 * Event with a Float payload taken from the progress argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

class MatchHeaderAnimationProgressEvent(progress: Float) : AppEvent<Float>(progress)
