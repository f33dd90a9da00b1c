package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds job details (company, area, department, title), each nullable and starting null.
 */
class AccountJobDbEntity {
    var company: String? = null
    var area: String? = null
    var department: String? = null
    var title: String? = null
}
