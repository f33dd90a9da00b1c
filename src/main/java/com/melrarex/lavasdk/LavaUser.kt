/*
 * Classifies a user as anonymous when the email is empty, otherwise normal.
 */
package com.melrarex.lavasdk

data class LavaUser(val email: String = "") {

    fun isAnonymous(): Boolean {
        return email.isEmpty()
    }

    fun isNormalUser(): Boolean {
        return email.isNotEmpty()
    }
}
