/*
 * Orders countries by description text; compareValues puts a null description before any non-null
 * one.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.microsoft.mdp.sdk.model.country.Country

internal class CountryDescriptionComparator : Comparator<Country> {

    override fun compare(country1: Country, country2: Country): Int =
        compareValues(country1.description, country2.description)
}
