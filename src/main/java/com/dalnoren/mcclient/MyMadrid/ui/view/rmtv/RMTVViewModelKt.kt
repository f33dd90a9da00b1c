/*
 * Holds one private ViewModelDataStateKey.Simple keyed "getSchedule", compiled as RMTVViewModelKt.
 */
@file:JvmName("RMTVViewModelKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

private val scheduleDataStateKey = ViewModelDataStateKey.Simple("getSchedule")
