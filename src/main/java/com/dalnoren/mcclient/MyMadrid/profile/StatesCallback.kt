/*
 * Fills the state input on MoreInfoFanProfileView from a list of states. An empty list shows
 * tivState in place of ovState; otherwise the states become sorted options with the fan's state
 * preselected.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.OptionsView
import com.microsoft.mdp.sdk.model.country.State

internal class StatesCallback(private val view: MoreInfoFanProfileView) : (List<State>) -> Unit {
    override fun invoke(ownStates: List<State>) {
        if (ownStates.isNullOrEmpty()) {
            view.ovState.gone()
            view.tivState.visible()
        } else {
            view.ovState.visible()
            view.tivState.gone()

            // Each option is sorted and labelled by name, so Zamora and Avila appear as Avila,
            // then Zamora.
            view.stateOptions = ownStates.sortedWith(StateNameComparator())
                .map { state -> OptionsView.OptionItem(state.name, state) }

            view.ovState.options = view.stateOptions

            val selectOption = view.getStateOptionForFanState(
                view.fanOwner?.getFan()?.stateCode,
                view.fanOwner?.getFan()?.state
            )

            // Only an option that was found is selected, and a null result leaves the selection
            // untouched.
            if (selectOption != null) {
                view.ovState.setSelectedOption(selectOption)
            }
        }
    }
}
