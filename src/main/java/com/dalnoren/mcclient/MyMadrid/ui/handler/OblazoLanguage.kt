/*
 * A topic request whose code is the description of the given UserLanguageTopic.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.oblazo.UserLanguageTopic

@StabilityInferred(parameters = 1)
class OblazoLanguage(
    userLanguageTopic: UserLanguageTopic
) : OblazoTopic(topicCode = userLanguageTopic.description)
