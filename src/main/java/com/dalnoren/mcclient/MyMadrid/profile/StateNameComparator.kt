/*
 * Orders State items by name, with null names first, and every element must be a State.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.country.State

internal class StateNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as State).name, (b as State).name)
}
