/*
 * Spinner item for a country's dialing prefix; toString shows the prefix, or the result of
 * emptyString() when the prefix is null.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.microsoft.mdp.sdk.model.country.Country

data class PhonePrefixWrapper(
    val country: Country
) {

    override fun toString(): String = country.prefix ?: emptyString()
}
