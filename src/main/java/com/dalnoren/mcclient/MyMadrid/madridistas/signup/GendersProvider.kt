/*
 * Builds the two gender choices, male then female, each pairing a fixed key string with its
 * localized label; the list is rebuilt on every call.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.R

internal class GendersProvider(
    private val context: Context
) : () -> List<GenderWrapper> {

    override fun invoke(): List<GenderWrapper> = listOf(
        GenderWrapper("male", context.getString(R.string.SignInMadridistasMasculine)),
        GenderWrapper("female", context.getString(R.string.SignInMadridistasFemenine))
    )
}
