/*
 * Contract for versioned resource sets with value lookup by resource id and language.
 */
package com.dalnoren.mcclient.MyMadrid.resources

interface DbResourcesManager {
    fun getResourcesVersion(): String?
    fun getResource(resourceId: String, language: String): String?
    fun saveResources(resourceSets: ResourceSets)
    fun clearResources()
}
