/*
 * Top-level Gson payload holding several language resource sets and one version string.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import com.google.gson.annotations.SerializedName

data class ResourceSets(
        @SerializedName("ResourceSets") val resourceSets: List<ResourceSet>?,
        @SerializedName("Version") val version: String?
)
