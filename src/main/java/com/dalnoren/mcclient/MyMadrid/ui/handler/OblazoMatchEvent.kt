/*
 * A topic request whose code is the tag of the given MatchEventTopic.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OblazoMatchEvent(matchEventTopic: MatchEventTopic) :
    OblazoTopic(topicCode = matchEventTopic.tag)
