/*
 * One resource id and its value, mapped by Gson from Id and Val.
 */
package com.dalnoren.mcclient.MyMadrid.resources

import com.google.gson.annotations.SerializedName

data class Resource(
        @SerializedName("Id") val id: String?,
        @SerializedName("Val") val value: String?
)
