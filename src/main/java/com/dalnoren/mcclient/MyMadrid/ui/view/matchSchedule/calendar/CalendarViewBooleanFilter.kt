/*
 * Keeps only true values of a Boolean flow and drops every false one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun Flow<Boolean>.filterTrue(): Flow<Boolean> =
    filter { it }
