/*
 * The account kinds that sign-in validation and password reset tell apart.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

enum class UserType {
    REGISTERED, PAID_FAN, MEMBER, GUEST
}
