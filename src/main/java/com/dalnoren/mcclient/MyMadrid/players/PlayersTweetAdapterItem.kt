/*
 * Sealed root for items shown in the players' tweet list.
 */
package com.dalnoren.mcclient.MyMadrid.players

sealed class PlayersTweetAdapterItem
