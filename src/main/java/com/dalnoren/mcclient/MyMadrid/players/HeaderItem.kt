/*
 * A players tweet adapter item that holds one player.
 */
package com.dalnoren.mcclient.MyMadrid.players

import com.microsoft.mdp.sdk.model.player.Player

class HeaderItem(val player: Player) : PlayersTweetAdapterItem()
