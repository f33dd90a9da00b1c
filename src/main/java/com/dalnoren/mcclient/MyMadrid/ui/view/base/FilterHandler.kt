/*
 * Contract for filter screens: a section state with apply, clear, initialize and select-all
 * actions.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.base

import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState

interface FilterHandler {
    val sectionState: SectionState
    fun applySelected()
    fun clear()
    fun initialize()
    fun selectAll()
}
