/*
 * A language and its resource list; Paper stores one per language.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import com.google.gson.annotations.SerializedName

data class ResourceSet(
        @SerializedName("Language") val language: String?,
        @SerializedName("Resources") val resources: List<Resource>?
)
