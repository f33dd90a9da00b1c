package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds one document's type, number and link, each starting as null.
 */
class AccountDocumentDbEntity {
    var type: String? = null
    var number: String? = null
    var documentUrl: String? = null
}
