/*
 * Gson-mapped body carrying the single string read from the JSON field "code".
 */
package com.lorneza.sdk.auth.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginB2CAuthorizeResponse(
    @SerializedName("code")
    @Expose
    val code: String
)
