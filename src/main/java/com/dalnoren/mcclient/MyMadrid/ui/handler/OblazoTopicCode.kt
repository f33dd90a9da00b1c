/*
 * A topic request built from a raw code string, which is used exactly as given.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OblazoTopicCode(code: String) : OblazoTopic(topicCode = code)
