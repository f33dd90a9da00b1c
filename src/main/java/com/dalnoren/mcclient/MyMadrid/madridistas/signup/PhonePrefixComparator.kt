/*
 * Sorts countries by a key the form computes for each country through getPhonePrefixSortSelector,
 * so the ordering rule lives in the form. With compareValues, null keys sort first.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.microsoft.mdp.sdk.model.country.Country

internal class PhonePrefixComparator(
    private val formView: PersonalDataFormView
) : Comparator<Country> {

    override fun compare(country1: Country, country2: Country): Int {
        val selector1 = formView.getPhonePrefixSortSelector(country1)
        val selector2 = formView.getPhonePrefixSortSelector(country2)

        return compareValues(selector1, selector2)
    }
}
