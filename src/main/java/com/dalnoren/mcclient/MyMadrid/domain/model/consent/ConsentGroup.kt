/*
 * Holds one consent group's id and choice, rendered as "id:1" when given and "id:0" otherwise.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.consent

data class ConsentGroup(
    val id: String,
    val consentGiven: Boolean
) {
    fun asConsentString() = "$id:${if (consentGiven) 1 else 0}"
}
