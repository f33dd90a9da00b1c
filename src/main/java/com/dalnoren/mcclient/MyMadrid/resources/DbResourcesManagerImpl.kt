/*
 * Keeps resource sets in a Paper book keyed by language, with the version string in shared
 * preferences. A per-language memory cache sits in front of reads. A lookup caches whatever it
 * finds, null included, before returning it. Saving merges each incoming set with the stored one
 * and empties the cache. Clearing wipes the version, the cache and the book.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import android.content.Context
import android.content.SharedPreferences
import io.paperdb.Book
import io.paperdb.Paper

class DbResourcesManagerImpl(context: Context) : DbResourcesManager {

    companion object {
        private const val BOOK_NAME = "resources"

        private const val PREFS_NAME = "prefs_name:resources"
        private const val KEY_PREFS_VERSION = "prefs_key:resources"
    }

    private val prefs: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val book: Book by lazy {
        Paper.book(BOOK_NAME)
    }

    /**
     * Maps language to resource id to value. A cached null marks an id already looked up and not
     * found, which is why containsKey is checked rather than the value.
     */
    private val memoryCache = mutableMapOf<String, MutableMap<String, String?>>()

    init {
        Paper.init(context.applicationContext)
    }

    override fun getResourcesVersion(): String? = prefs.getString(KEY_PREFS_VERSION, null)

    fun setResourcesVersion(value: String?) {
        prefs.edit().putString(KEY_PREFS_VERSION, value).apply()
    }

    override fun getResource(resourceId: String, language: String): String? {
        if (memoryCache[language]?.containsKey(resourceId) == true) {
            return memoryCache[language]?.get(resourceId)
        }

        val resourceValue = book.read<ResourceSet>(language)
                ?.resources
                ?.firstOrNull { it.id == resourceId }
                ?.value

        memoryCache
                .getOrPut(language) { mutableMapOf() }
                .set(resourceId, resourceValue)

        return resourceValue
    }

    override fun saveResources(resourceSets: ResourceSets) {
        setResourcesVersion(resourceSets.version)

        // Emptied before writing so that cached values and misses from before the merge are not
        // served afterwards.
        memoryCache.clear()
        resourceSets.resourceSets.orEmpty().forEach { remoteResourceSet ->
            val resources = book.read<ResourceSet>(remoteResourceSet.language)?.resources.orEmpty()
            val remoteResources = remoteResourceSet.resources.orEmpty()

            // Remote resources take precedence over the stored ones with the same id
            val newResources = (remoteResources + resources).distinctBy { it.id }

            // Example: remote a=1 and stored a=0, b=2 merge to a=1, b=2, written under the remote
            // set's language.
            val newResourceSet = remoteResourceSet.copy(resources = newResources)

            book.write(remoteResourceSet.language, newResourceSet)
        }
    }

    override fun clearResources() {
        setResourcesVersion(null)
        memoryCache.clear()
        book.destroy()
    }
}
