/*
 * Gives access to the current fan, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.fan.Fan

interface FanOwner {
    fun getFan(): Fan?
}
