/*
 * Reports whether any collective in a possibly null list has already started. A collective counts
 * when its start instant, converted to system local time, is earlier than the current local time.
 * A null list, an empty list or null start times all give false.
 */
@file:JvmName("CollectiveKt")

package com.dalnoren.mcclient.MyMadrid.domain.model.match

import com.lorneza.sdk.core.shared.extension.isAfter
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime

import kotlinx.datetime.LocalDateTime

fun List<Collective>?.checkAvailable(): Boolean = this?.any {
    it.startDateTime?.toSystemLocalDateTime()?.let { time -> LocalDateTime.now().isAfter(time) } ?: false
} ?: false
