package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Wraps a single enabled flag that stays null until assigned.
 */
class AccountCommunicationDbEntity {
    var enabled: Boolean? = null
}
