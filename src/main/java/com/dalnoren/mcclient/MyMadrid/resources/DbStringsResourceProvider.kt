/*
 * Supplies strings from stored resource sets by looking up each Android string id by its resource
 * entry name in the context's base language.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.baseLanguage

class DbStringsResourceProvider(
        context: Context,
        private val dbResourcesManager: DbResourcesManager
) : StringResourceProvider {

    private val context: Context = context.applicationContext

    override fun getString(id: Int): String? {
        val resourceName = context.resources.getResourceEntryName(id)
        return dbResourcesManager.getResource(resourceName, context.baseLanguage)
    }
}
