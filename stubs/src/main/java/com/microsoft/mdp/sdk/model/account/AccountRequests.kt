// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.account

data class ChangePassRequest(val oldPassword: String?, val newPassword: String?)

data class LocalFanSignUp(
    val email: String?,
    val password: String?,
    val preferredLanguage: String?,
    val sendDataToThirds: Boolean,
    val sendInformativeInfo: Boolean
)

data class SocialFanSignUp(
    val email: String? = null,
    val preferredLanguage: String? = null,
    val sendDataToThirds: Boolean = false,
    val sendInformativeInfo: Boolean = false,
    val clientId: String? = null
)
