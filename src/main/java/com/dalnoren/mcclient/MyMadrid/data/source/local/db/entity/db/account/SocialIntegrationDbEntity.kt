/*
 * Pairs a provider with a social id; both may be null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

class SocialIntegrationDbEntity {
    var provider: String? = null
    var socialId: String? = null
}
