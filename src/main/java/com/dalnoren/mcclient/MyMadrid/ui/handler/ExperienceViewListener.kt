/*
 * Receives each state change and every experience message, with null payload entries already
 * removed.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState

interface ExperienceViewListener {
    fun onMessage(experienceViewMessage: ExperienceViewMessage, payload: Map<String, Any>)
    fun onStateChange(state: ExperienceViewState)
}
