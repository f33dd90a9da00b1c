/*
 * Resolves string and string-array resources straight from a given Context, so lookups do not
 * depend on any current activity.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import android.content.Context

class GlobalStringsProvider(
    private val context: Context
) : StringsProvider {

    override fun invoke(id: Int): String {
        return context.getString(id)
    }

    override fun array(array: Int): List<String> {
        return context.resources.getStringArray(array).toList()
    }
}
