package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad

/**
 * This interface defines methods that the hosting component may implement
 * to respond to changes in squad filter selections via a callback.
 */
interface ExperienceFilterListener {
    /**
     * Called when a squad filter is selected.
     * @param squad The [Squad] selected.
     * @param selected The new selected state of the squad filter.
     * @param canSelect A callback to notify if the selection can be applied.
     */
    fun onSquadSelected(squad: Squad, selected: Boolean, canSelect: (Boolean) -> Unit)
}
