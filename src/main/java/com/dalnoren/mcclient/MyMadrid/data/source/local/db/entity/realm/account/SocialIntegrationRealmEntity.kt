/*
 * Embedded Realm object holding a provider and a socialId; it exists only inside a parent object,
 * such as AuthAccount's socialIntegrations list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "SocialIntegration")
open class SocialIntegrationRealmEntity : RealmObject() {
    var provider: String? = null
    var socialId: String? = null
}
