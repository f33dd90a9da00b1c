package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.microsoft.mdp.sdk.model.country.Country

/**
 * Wraps [Country] object to override [toString] method.
 */
data class CountryWrapper(val country: Country) {

    override fun toString(): String = country.description ?: emptyString()
}
