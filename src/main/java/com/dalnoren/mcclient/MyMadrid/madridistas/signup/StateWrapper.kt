/*
 * Wraps a State so that toString, used by list widgets, shows its name, or an empty string when
 * the name is null.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.microsoft.mdp.sdk.model.country.State

data class StateWrapper(val state: State) {
    override fun toString(): String {
        return state.name.orEmpty()
    }
}
