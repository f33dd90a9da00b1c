/*
 * Groups a main home item with a list of extra items, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import com.microsoft.mdp.sdk.model.apps.Home

data class HomeItemsGroup(
    val mainItem: Home,
    val extraItems: List<Home>?
)
