package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Wraps one nullable string named field, which stays null until assigned.
 */
class AccountPermitDbEntity {
    var field: String? = null
}
