/*
 * Carries the username and account type from a password-reset deep link to the sign-in form. It is
 * Serializable so it can travel in the fragment's argument bundle.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import java.io.Serializable

data class PasswordResetResponse(val user: String, val userType: UserType) : Serializable {
    companion object {
        private const val KEY_USER = "user"
        private const val KEY_USER_TYPE = "userType"
        private const val USER_TYPE_FAN = "email"
        private const val USER_TYPE_MEMBER = "member"
        private const val USER_TYPE_MADRIDISTA = "madridista"

        /**
         * Returns null when the link, its params, the user, or a recognised type is missing. For
         * example, user "12345" with userType "member" gives ("12345", MEMBER), while userType
         * "guest" gives null.
         */
        fun fromDeepLinking(deepLinking: DeepLinking?): PasswordResetResponse? {
            var result: PasswordResetResponse? = null
            deepLinking?.let {
                it.params?.let { params ->
                    val user: String? = params[KEY_USER] as? String
                    // A value that matches none of the three constants, including any non-string
                    // value, maps to null and so drops the whole result.
                    val userType = params[KEY_USER_TYPE]?.let {
                        when (it) {
                            USER_TYPE_FAN -> UserType.REGISTERED
                            USER_TYPE_MEMBER -> UserType.MEMBER
                            USER_TYPE_MADRIDISTA -> UserType.PAID_FAN
                            else -> null
                        }
                    }
                    if (user != null && userType != null) {
                        result = PasswordResetResponse(user, userType)
                    }
                }
            }
            return result
        }
    }
}
