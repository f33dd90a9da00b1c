/*
 * Groups the string keys of two token claims as compile-time constants.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

object AuthClaims {
    const val OTHER_MAILS = "otherMails"
    const val EMAIL = "email"
}
