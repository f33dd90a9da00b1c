/*
 * Gives subclasses a mutable creation timestamp that stays 0 until set.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db

abstract class BaseDbEntity {
    var createTimestamp: Long = 0
}
