/*
 * Defines two string-named state keys for competition and match data, exposed as JvmField statics
 * in CalendarViewModelKt.
 */
@file:JvmName("CalendarViewModelKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

@JvmField
val competitionsKey = ViewModelDataStateKey.Simple("getCompetitions")

@JvmField
val matchesKey = ViewModelDataStateKey.Simple("getMatches")
