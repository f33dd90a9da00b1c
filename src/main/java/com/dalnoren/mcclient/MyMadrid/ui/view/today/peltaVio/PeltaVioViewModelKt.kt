/*
 * Holds the key PeltaVioViewModel passes to getMatchById for each match load.
 */
@file:JvmName("PeltaVioViewModelKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

@JvmField
internal val matchDataStateKey = ViewModelDataStateKey.Simple("getMatch")
