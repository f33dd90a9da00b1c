package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds an id and name pair, both nullable and starting as null.
 */
class AccountPenyaDbEntity {
    var id: String? = null
    var name: String? = null
}
