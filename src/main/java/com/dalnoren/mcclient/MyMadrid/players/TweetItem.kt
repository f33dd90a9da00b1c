/*
 * Wraps one Tweet as an item for the players' tweet list.
 */
package com.dalnoren.mcclient.MyMadrid.players

import com.microsoft.mdp.sdk.model.team.Tweet

class TweetItem(val tweet: Tweet) : PlayersTweetAdapterItem()
