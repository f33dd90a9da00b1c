/*
 * Resolves resources through whichever activity is current. With no current activity, invoke
 * returns an empty string and array returns an empty list rather than throwing.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

class StringsProviderImpl(
    private val currentActivityProvider: CurrentActivityProvider
) : StringsProvider {

    override fun invoke(id: Int): String {
        return currentActivityProvider.getCurrentActivity()?.getString(id) ?: ""
    }

    override fun array(array: Int): List<String> {
        return currentActivityProvider.getCurrentActivity()?.resources?.getStringArray(array)
            ?.toList() ?: emptyList()
    }
}
