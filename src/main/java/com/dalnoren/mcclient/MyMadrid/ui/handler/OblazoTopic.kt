/*
 * The sealed base for topic requests; filterTopics matches each one by its topicCode.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class OblazoTopic(val topicCode: String)
