/*
 * Receives a non-null Fan object through update.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.fan.Fan

interface FanUpdatable {
    fun update(fan: Fan)
}
