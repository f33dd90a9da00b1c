/*
 * Holds a team's id and name; toString shows the name, or emptyString() when the name is null.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString

data class TeamsAdapterItem(val teamId: String?, val teamName: String?) {
    override fun toString(): String {
        return teamName ?: emptyString()
    }
}
