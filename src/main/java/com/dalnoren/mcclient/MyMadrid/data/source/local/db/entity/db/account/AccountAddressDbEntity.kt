/*
 * Holds one postal address as mutable fields. Every field is nullable and null until assigned, so
 * callers must handle missing parts.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

class AccountAddressDbEntity {
    var streetType: String? = null
    var streetName: String? = null
    var number: String? = null
    var hand: String? = null
    var floor: String? = null
    var door: String? = null
    var type: String? = null
    /**
     * Being nullable, an unset flag stays distinct from false.
     */
    var isDefault: Boolean? = null
    var postalCode: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
}
