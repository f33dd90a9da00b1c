/*
 * Orders Country items by description, with null descriptions first, and every element must be a
 * Country.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.country.Country

internal class CountryDescriptionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as Country).description, (o2 as Country).description)
}
