package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import kotlin.time.Duration
import kotlinx.datetime.Clock

/**
 * Stored rows are stamped with their save time in epoch seconds (see saveData). The rows are
 * expired when there are none or when any of them is at least [expireAfter] old.
 */
internal fun List<BaseDbEntity>.isExpired(expireAfter: Duration): Boolean {
    val now = Clock.System.now().epochSeconds
    return isEmpty() || any { now - it.createTimestamp >= expireAfter.inWholeSeconds }
}
