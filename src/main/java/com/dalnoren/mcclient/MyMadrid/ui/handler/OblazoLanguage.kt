package com.dalnoren.mcclient.MyMadrid.ui.handler

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The topic code is the language topic's tag.
 */
@StabilityInferred(parameters = 1)
class OblazoLanguage(
    userLanguageTopic: UserLanguageTopic
) : OblazoTopic(topicCode = userLanguageTopic.tag)
